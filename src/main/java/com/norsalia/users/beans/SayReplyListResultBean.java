/*
 * Wraps an int total and a list of replies in a nested result; count is independent of
 * list.size(), so a page of 10 replies can report a count of 37.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A page of replies under a post; count is the total number.
 */
public class SayReplyListResultBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * count is a primitive, so an absent value reads 0, not null.
         */
        private int count;
        private List<ReplyListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ReplyListBean> getList() {
            return list;
        }

        public void setList(List<ReplyListBean> list) {
            this.list = list;
        }
    }
}
