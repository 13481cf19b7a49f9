/*
 * Wraps a list of shop-type beans in a nested result; ShopTypeBean declares no fields, so each
 * element carries no data of its own.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The shop types of the home search filter.
 */
public class ShopTypeListResult extends com.norsalia.users.beans.ResultBean {

    /**
     * ResultBean here is the nested class, which is why the superclass is qualified.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ShopTypeBean> list;

        public List<ShopTypeBean> getList() {
            return list;
        }

        public void setList(List<ShopTypeBean> list) {
            this.list = list;
        }
    }
}
