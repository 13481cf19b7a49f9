/*
 * Holds the coupon grabbing page as plain nested beans: the reply wraps one Result, Result holds a
 * list of grab activities, and each activity holds its own list of coupons. Every value, including
 * times, flags and amounts, is kept as a String, so callers compare flags with string equality and
 * parse amounts themselves. The types share no state and need no call order: each getter returns
 * whatever its setter last stored, or null if it was never set.
 */
package com.norsalia.users.beans.coupon;

import java.util.List;

/**
 * The coupon grabbing page: its rules (remark), background picture and grab activities. grapStatus
 * "0" not started, "1" running, "2" ended; isOver and isReceived are "1" when set; grapType tells
 * how the coupons are given out.
 */
public class CouponMainBean extends com.norsalia.users.beans.ResultBean {

    /**
     * Null until setResult is called, so readers should check it before going down to the
     * activities.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        /**
         * Rules text shown on the page, stored as received with no formatting applied here.
         */
        private String remark;
        private String picture;
        /**
         * May be null as well as empty; the two cases are not told apart here, so a loop over it
         * needs a null check first.
         */
        private List<GrapActivityList> grapActivityList;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public List<GrapActivityList> getGrapActivityList() {
            return grapActivityList;
        }

        public void setGrapActivityList(List<GrapActivityList> grapActivityList) {
            this.grapActivityList = grapActivityList;
        }

        public static class GrapActivityList {

            private String activityId;
            private String activityName;
            /**
             * Begin and end times stay as strings and are never parsed here, so any ordering or
             * countdown has to parse them at the point of use.
             */
            private String beginTime;
            private String endTime;
            /**
             * Compare with "0", "1" or "2" through String.equals, because a numeric comparison
             * would need parsing and == on strings compares identity.
             */
            private String grapStatus;
            private String grapType;
            /**
             * isOver and isReceived are independent strings, so a received coupon can sit in an
             * activity that is not over and the reverse.
             */
            private String isOver;
            private String isReceived;
            /**
             * Each activity carries its own coupon list, so the same coupon id can appear under
             * two activities without being merged.
             */
            private List<GrapCouponList> grapCouponList;

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public String getActivityName() {
                return activityName;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getGrapStatus() {
                return grapStatus;
            }

            public void setGrapStatus(String grapStatus) {
                this.grapStatus = grapStatus;
            }

            public String getGrapType() {
                return grapType;
            }

            public void setGrapType(String grapType) {
                this.grapType = grapType;
            }

            public String getIsOver() {
                return isOver;
            }

            public void setIsOver(String isOver) {
                this.isOver = isOver;
            }

            public String getIsReceived() {
                return isReceived;
            }

            public void setIsReceived(String isReceived) {
                this.isReceived = isReceived;
            }

            public List<GrapCouponList> getGrapCouponList() {
                return grapCouponList;
            }

            public void setGrapCouponList(List<GrapCouponList> grapCouponList) {
                this.grapCouponList = grapCouponList;
            }

            /**
             * One coupon of a grab activity; businessType "1"/"2" platform coupons, "8" a shop coupon.
             */
            public static class GrapCouponList {

                private String couponId;
                /**
                 * Kept apart from couponId, so a coupon and its giving-out record are separate
                 * keys.
                 */
                private String giveOutId;
                private String businessType;
                private String typeName;
                /**
                 * Both amounts are text. For example, couponAmount "5" with thresholdAmount "50"
                 * has to be parsed before working out whether an order total reaches the
                 * threshold.
                 */
                private String couponAmount;
                private String thresholdAmount;

                public String getCouponId() {
                    return couponId;
                }

                public void setCouponId(String couponId) {
                    this.couponId = couponId;
                }

                public String getGiveOutId() {
                    return giveOutId;
                }

                public void setGiveOutId(String giveOutId) {
                    this.giveOutId = giveOutId;
                }

                public String getBusinessType() {
                    return businessType;
                }

                public void setBusinessType(String businessType) {
                    this.businessType = businessType;
                }

                public String getTypeName() {
                    return typeName;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }

                public String getCouponAmount() {
                    return couponAmount;
                }

                public void setCouponAmount(String couponAmount) {
                    this.couponAmount = couponAmount;
                }

                public String getThresholdAmount() {
                    return thresholdAmount;
                }

                public void setThresholdAmount(String thresholdAmount) {
                    this.thresholdAmount = thresholdAmount;
                }
            }
        }
    }
}
