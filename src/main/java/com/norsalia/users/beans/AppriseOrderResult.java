/*
 * Wraps the data shown before a review is written, in getter and setter pairs with no logic. The
 * outer class inherits the package ResultBean and keeps its payload in result, an
 * AppriceResultBean holding shop fields and a list of GoodBean rows.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The order to be reviewed: its shop and goods.
 */
public class AppriseOrderResult extends com.norsalia.users.beans.ResultBean {

    private AppriceResultBean result;

    public AppriceResultBean getResult() {
        return result;
    }

    public void setResult(AppriceResultBean result) {
        this.result = result;
    }

    public static class AppriceResultBean {

        private String shopName;
        private String logo;
        /**
         * deliveryType and time are free strings, and this class checks no format or set of values
         * for them.
         */
        private String deliveryType;
        private String time;
        private List<GoodBean> list;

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

        public String getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<GoodBean> getList() {
            return list;
        }

        /**
         * The list is stored by reference, so changes a caller makes to it later show up here.
         */
        public void setList(List<GoodBean> list) {
            this.list = list;
        }
    }
}
