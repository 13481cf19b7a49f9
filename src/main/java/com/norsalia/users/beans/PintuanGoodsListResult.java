/*
 * Wraps one page of pin-tuan goods under the shared reply base: count is the total and list holds
 * this page's PintuanGoodsBean rows.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A page of pin-tuan goods; count is the total number.
 */
public class PintuanGoodsListResult extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * An int, so an absent count reads 0 rather than null.
         */
        private int count;
        private List<PintuanGoodsBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<PintuanGoodsBean> getList() {
            return list;
        }

        public void setList(List<PintuanGoodsBean> list) {
            this.list = list;
        }
    }
}
