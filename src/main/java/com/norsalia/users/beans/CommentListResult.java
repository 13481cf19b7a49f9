/*
 * Maps a reply whose result holds the total review count next to one page of CommentBean entries.
 * The total and the page are separate, so the number of loaded entries can be checked against
 * count to tell whether more pages remain.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A page of pin-tuan goods reviews; count is the total number of reviews.
 */
public class CommentListResult extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * An int, so a reply that leaves it out reads as 0.
         */
        private int count;
        private List<CommentBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<CommentBean> getList() {
            return list;
        }

        public void setList(List<CommentBean> list) {
            this.list = list;
        }
    }
}
