/*
 * Holds a goods detail reply whose result is a GoodsBean. The nested GoodsSkuBean describes one
 * spec by its id, name and price text.
 */
package com.norsalia.users.beans;

/**
 * One takeout goods with its specs. GoodsDetailBean only groups GoodsSkuBean, one spec of it.
 */
public class QueryGoodsDetailResult extends com.norsalia.users.beans.ResultBean {

    /**
     * Unlike most replies here, result is a GoodsBean, not a nested ResultBean. With no nested
     * type of that name, the simple name ResultBean in this file means only the package's base
     * class.
     */
    private GoodsBean result;

    public GoodsBean getResult() {
        return result;
    }

    public void setResult(GoodsBean result) {
        this.result = result;
    }

    public static class GoodsDetailBean {

        public static class GoodsSkuBean {

            private String skuId;
            private String skuName;
            private String skuPrice;

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public String getSkuPrice() {
                return skuPrice;
            }

            public void setSkuPrice(String skuPrice) {
                this.skuPrice = skuPrice;
            }
        }
    }
}
