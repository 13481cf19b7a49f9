/*
 * Carries a page of goods: a count plus a list of PGoodsBean, wrapped in a result class that
 * extends ResultBean.
 */
package com.norsalia.users.beans;

import java.util.List;

public class PShopGoodsListResult extends ResultBean {
    private GoodsListResultBean result;

    public GoodsListResultBean getResult() {
        return result;
    }

    public void setResult(GoodsListResultBean result) {
        this.result = result;
    }

    public static class GoodsListResultBean {
        /**
         * An int that reads 0 until set; it is stored on its own and is not taken from the list's
         * size.
         */
        private int count;
        private List<PGoodsBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<PGoodsBean> getList() {
            return list;
        }

        public void setList(List<PGoodsBean> list) {
            this.list = list;
        }
    }
}
