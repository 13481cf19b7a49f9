/*
 * Wraps a page of PublicBean posts in a nested ResultBean reached through getResult. The list is
 * null until set, so callers check it before looping.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A page of the user's own community posts.
 */
public class MyPublicResultBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<PublicBean> list;

        public List<PublicBean> getList() {
            return list;
        }

        public void setList(List<PublicBean> list) {
            this.list = list;
        }
    }
}
