/*
 * Wraps the offered goods as YxGoodsListBean rows in a nested ResultBean. Both the result and its
 * list stay null until set, so a reader checks each one before use.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The goods offered to new users.
 */
public class NewUserGoodsListResult extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<YxGoodsListBean> list;

        public List<YxGoodsListBean> getList() {
            return list;
        }

        public void setList(List<YxGoodsListBean> list) {
            this.list = list;
        }
    }
}
