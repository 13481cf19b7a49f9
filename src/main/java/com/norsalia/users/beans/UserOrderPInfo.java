/*
 * Holds the response for a single order's details. It carries a result code, a description and one
 * nested Result with the order, shop, goods, group-buy, refund, delivery and pickup fields.
 * Amounts, flags and times are kept as Strings, so callers must parse them. Only payValidityPeriod
 * (a Long) and orderType, statusStr and isShow (ints) are numeric. Both classes implement
 * Serializable, which works here because every field type is a String, a Long, an int or the
 * Serializable Result.
 */
package com.norsalia.users.beans;

import java.io.Serializable;

public class UserOrderPInfo implements Serializable {

    public String resultcode;
    public String resultdesc;
    /**
     * Nothing in this class assigns result, so it stays null until something sets it; check it
     * before reading order fields.
     */
    public Result result;

    public static class Result implements Serializable {
        public String orderId;
        public String orderCode;
        public String freight;
        public String buyRemark;
        public String goodsAmount;
        /**
         * A boxed Long, so an absent value stays null, unlike the int fields, which fall back to
         * 0.
         */
        public Long payValidityPeriod;//待支付订单的失效时间
        public String totalAmount;
        public String addTime;
        /**
         * A primitive int, so an unset order type reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        public int orderType;
        public String quantity;
        public String dispatchMode; //配送方式(0物流运送1上门自提)
        public String shopId;
        public String shopName;
        public String picture;
        public String goodsId;
        public String goodsName;
        public String goodsPrice;
        public String minGoodsPrice;
        public String status;
        /**
         * Unlike status above, statusStr is an int, so an unset value reads as 0.
         */
        public int statusStr;
        public String payWay;
        /** 拼团ID **/
        public String groupId;
        /** 差多少人拼团 **/
        public String missingNumber;
        /** 拼团人数 **/
        public String groupNumber;
        /** 拼团团购价 **/
        public String minGroupPrice;
        /** 是否包邮(0不包邮1包邮)**/
        public String isFree;
        /** 是否可以评论 1-是评论 0-否 **/
        public String canEvaluate;
        /** 是否可以申请售后 1-是  0-否 **/
        public String canAfterSale;
        /** 评论ID **/
        public String evaluateId;
        /** 申请售后ID **/
        public String afterSaleId;
        /** 申请退款ID **/
        public String refundId;
        /** 申请退款状态 **/
        public String refundStatus;
        /** 上门自提地址id**/
        public String pickupAddress;
        /** 优惠券补贴平台金额**/
        public String platformSubsidyYhq;
        /** 优惠券补贴门店金额**/
        public String shopSubsidyTzmd;
        /** 会员减免金额**/
        public String discountAmount;
        public String purseDisAmount;
        /** 配送-收货人姓名 **/
        public String cneeName;
        /** 配送-收货人性别 **/
        public String cneeSex;
        /** 配送-收货人电话 **/
        public String cneeTel;
        /** 配送-收获人地址 **/
        public String cneeAddress;
        /** 经度 **/
        public String longitude;
        /** 纬度 **/
        public String latitude;
        /** 位置名称 **/
        public String lbsName;
        /** 位置信息 **/
        public String lbsAddress;
        /** 经度 **/
        public String shopLongitude;
        /** 纬度 **/
        public String shopLatitude;
        /** 退款申请时间 **/
        public String refundAddTime;
        /** 退款金额 **/
        public String refundAmount;
        /** 退款原因**/
        public String refundCause;
        /** 门店联系人电话**/
        public String shopLinkmanTel;
        /** 物流公司**/
        public String logisticsCompany;
        /** 物流单号**/
        public String logisticsCode;
        /** 门店电话**/
        public String shopServiceTel;
        /** 配送门店地址**/
        public String shopAddress;
        /**
         * This field and the three after it are private, unlike everything above, and can only be
         * read or written through the getters and setters at the end of Result.
         */
        private String rewardAmount;
        /** 上门自提时间 **/
        private String selectPickupTime;
        /** 上门自提码 **/
        private String pickupCode;

        /** 配送时间间隔 **/
        private String shipTimeDesc;


        /**
         * Starts at 0 in each new instance; nothing else in this class changes it.
         */
        public int isShow = 0;

        /**
         * These accessors pass the stored value straight through, with no null handling or
         * trimming.
         */
        public String getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(String rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public String getSelectPickupTime() {
            return selectPickupTime;
        }

        public void setSelectPickupTime(String selectPickupTime) {
            this.selectPickupTime = selectPickupTime;
        }

        public String getPickupCode() {
            return pickupCode;
        }

        public void setPickupCode(String pickupCode) {
            this.pickupCode = pickupCode;
        }

        public String getShipTimeDesc() {
            return shipTimeDesc;
        }

        public void setShipTimeDesc(String shipTimeDesc) {
            this.shipTimeDesc = shipTimeDesc;
        }


    }
}
