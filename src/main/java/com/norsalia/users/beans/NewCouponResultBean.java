/*
 * Wraps a coupon result. The outer class extends the package's ResultBean and holds a nested
 * ResultBean with a total amount, popup picture and colour values, a popup flag, and a list of
 * NewCouponBean items.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The superclass is written with its full name because the nested class below is also called
 * ResultBean and would shadow it inside this file.
 */
public class NewCouponResultBean extends com.norsalia.users.beans.ResultBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String totalAmount;
        private String popupBackPic;
        private String popupBackColor;
        private String isPopup;
        /**
         * Null until setCouponList is called, so callers must handle both a missing list and an
         * empty one.
         */
        private List<NewCouponBean> couponList;


        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getPopupBackPic() {
            return popupBackPic;
        }

        public void setPopupBackPic(String popupBackPic) {
            this.popupBackPic = popupBackPic;
        }

        public String getPopupBackColor() {
            return popupBackColor;
        }

        public void setPopupBackColor(String popupBackColor) {
            this.popupBackColor = popupBackColor;
        }

        public String getIsPopup() {
            return isPopup;
        }

        public void setIsPopup(String isPopup) {
            this.isPopup = isPopup;
        }

        public List<NewCouponBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<NewCouponBean> couponList) {
            this.couponList = couponList;
        }


    }

}
