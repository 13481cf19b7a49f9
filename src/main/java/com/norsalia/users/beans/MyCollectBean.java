/*
 * Wraps one page of saved items in a nested ResultBean whose list1 holds ListBean rows. Each
 * ListBean carries both shop fields and goods fields as Strings, so a single row type serves both
 * kinds. The reader decides from goodsType which fields to show, and the fields of the other kind
 * are simply left unread. Every field is null until set, and nothing here validates a value.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A page of shops and goods the user saved; goodsType picks the row kind ("6" and "7" are
 * goods, the others shops).
 */
public class MyCollectBean extends com.norsalia.users.beans.ResultBean {

    /**
     * This is the nested ResultBean, not the superclass that the extends clause names by its full
     * path.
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
         * The property is named list1 through getList1 and setList1, so a mapper binding by
         * property name fills it only from a key of exactly that name.
         */
        private List<ListBean> list1;

        public List<ListBean> getList1() {
            return list1;
        }

        public void setList1(List<ListBean> list1) {
            this.list1 = list1;
        }

        public static class ListBean {

            /**
             * A String, so the row-kind check must use equals, and a null here matches none of the
             * goods codes.
             */
            private String goodsType;
            private String goodsId;
            private String shopId;
            private String shopType;
            private String shopName;
            private String logo;
            private String status;
            /**
             * The property name keeps this spelling through getDistince and setDistince.
             * Correcting it in only one place would break either binding or the callers.
             */
            private String distince;
            private String name;
            private String pic;
            /**
             * The price and sale figures are text, so sums or sorting need a parse and a guard
             * against null.
             */
            private String price;
            private String saleNumber;
            private String saleCount;
            /**
             * A String flag rather than a boolean, so callers compare its text.
             */
            private String isForSale;

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDistince() {
                return distince;
            }

            public void setDistince(String distince) {
                this.distince = distince;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSaleNumber() {
                return saleNumber;
            }

            public void setSaleNumber(String saleNumber) {
                this.saleNumber = saleNumber;
            }

            public String getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(String saleCount) {
                this.saleCount = saleCount;
            }

            public String getIsForSale() {
                return isForSale;
            }

            public void setIsForSale(String isForSale) {
                this.isForSale = isForSale;
            }
        }
    }
}
