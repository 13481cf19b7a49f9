/*
 * Wraps the category list: the nested ResultBean, reached through result, holds the WTypeBean
 * entries.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The takeout shop categories.
 */
public class WTypeListResult extends com.norsalia.users.beans.ResultBean {

    /**
     * Inside this body, ResultBean means the nested class, hence the superclass written in full.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<WTypeBean> list;

        public List<WTypeBean> getList() {
            return list;
        }

        public void setList(List<WTypeBean> list) {
            this.list = list;
        }
    }
}
