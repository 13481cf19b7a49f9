/*
 * Wraps a page of posts and a separate new-message info object in a nested result, added on top of
 * the inherited reply fields.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A page of community posts; info tells whether new messages wait.
 */
public class SayListResultBean extends com.norsalia.users.beans.ResultBean {

    /**
     * ResultBean here is the nested class, not the envelope, hence the qualified superclass.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * list and info are set independently, so a reply with posts but no info leaves info null.
         */
        private List<SayListBean> list;
        private IsNewMessageBean info;

        public List<SayListBean> getList() {
            return list;
        }

        public void setList(List<SayListBean> list) {
            this.list = list;
        }

        public IsNewMessageBean getInfo() {
            return info;
        }

        public void setInfo(IsNewMessageBean info) {
            this.info = info;
        }
    }
}
