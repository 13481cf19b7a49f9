/*
 * Wraps one page of Pinduoduo goods under the shared reply base: count is the total on the server
 * and goodsList holds only this page's rows.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A page of Pinduoduo goods; count is the total number.
 */
public class PddGoodsListResultBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * An int, so a reply without it reads 0. Comparing the rows loaded so far against count
         * tells whether another page remains: for example, 40 loaded of 45 means one more page.
         */
        private int count;
        private List<PddGoodsListBean> goodsList;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<PddGoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<PddGoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }
    }
}
