/*
 * Wraps a coupon page in a nested ResultBean that holds an int count, the MyCouponBean list and an
 * InfoBean, with ActInfo declared alongside as a separate static type. Because count is an int, it
 * reads 0 when never set, while the list and info read null.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A page of the user's coupons; info.userPhone is the phone the coupons are bound to. ActInfo is
 * the look of a coupon popup.
 */
public class MyCouponListResult extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Kept apart from the list, so it may differ from list.size(), and code should not assume
         * the two agree.
         */
        private int count;
        private List<MyCouponBean> list;
        private InfoBean info;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<MyCouponBean> getList() {
            return list;
        }

        public void setList(List<MyCouponBean> list) {
            this.list = list;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {

            private String userPhone;

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }
        }

        /**
         * Static, so it can be created and filled on its own without an enclosing ResultBean
         * instance.
         */
        public static class ActInfo {

            /** "1" when only shop coupons are offered. */
            private String isOnlyShopCoupon;
            /**
             * The popup look is kept as text, and backColor is used as given, with no format check
             * here.
             */
            private String backPic;
            private String backColor;

            public String getIsOnlyShopCoupon() {
                return isOnlyShopCoupon;
            }

            public void setIsOnlyShopCoupon(String isOnlyShopCoupon) {
                this.isOnlyShopCoupon = isOnlyShopCoupon;
            }

            public String getBackPic() {
                return backPic;
            }

            public void setBackPic(String backPic) {
                this.backPic = backPic;
            }

            public String getBackColor() {
                return backColor;
            }

            public void setBackColor(String backColor) {
                this.backColor = backColor;
            }
        }
    }
}
