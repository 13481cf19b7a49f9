/*
 * Wraps a list of ShopListBean rows under the shared reply base, with no total count, so each
 * reply's list stands alone.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A page of shops (the user's saved takeout shops).
 */
public class QueryShopListResult extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ShopListBean> list;

        public List<ShopListBean> getList() {
            return list;
        }

        public void setList(List<ShopListBean> list) {
            this.list = list;
        }
    }
}
