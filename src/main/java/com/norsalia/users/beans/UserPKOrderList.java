/*
 * Holds the response for a paged list of the user's orders. Result carries an Info with three
 * per-status counters, an overall count and a list of ListInfo rows, one per order. Each row mixes
 * public fields with four private ones reached through accessors. All classes implement
 * Serializable, and every field type is a String, an int or a nested Serializable class.
 */
package com.norsalia.users.beans;

import java.io.Serializable;
import java.util.List;

public class UserPKOrderList implements Serializable {

    public String resultcode;
    public String resultdesc;
    public Result result;

    public static class Result implements Serializable {
        public Info info;
        /**
         * Kept apart from list; nothing here ties it to list.size().
         */
        public int count;
        public List<ListInfo> list;


        public static class Info implements Serializable {
            /**
             * These counters are primitive ints, so an absent count reads as 0.
             */
            public int notPayNum;//待付款的订单数量
            public int receiveNum;//待收货的订单数量
            public int notEvaluateNum;//待评价的订单数量

        }

        public static class ListInfo implements Serializable {
            /**
             * Stored as an int; an unset value reads as 0, which is the first action code in the
             * list above.
             */
            public int statusStr;//点击按钮0索取取消订单1提醒发货2继续拼单3转发给朋友4售后维权5查看物流6再来一单7评价8查看评价9取消售后10完成提货11退款中12退款完成
            public int orderType;
            /**
             * Starts at 0 in each new row; nothing in this class changes it.
             */
            public int isShow = 0;
            public String groupId;
            /**
             * A String, separate from the numeric statusStr above; nothing here keeps the two
             * consistent.
             */
            public String status;
            public String orderId;
            public String orderCode;
            public String quantity;
            public String goodsPrice;
            public String minGoodsPrice;
            public String shopId;
            public String picture;
            public String shopName;
            public String goodsId;
            public String goodsName;
            public String groupNumber; // 拼团人数
            public String missingNumber; // 差多少人拼团
            public String minGroupPrice; // 最低拼团价
            public String isSingleBuy;//是否是单独购买0不是,当前用户发起的订单；1是，用户参与的订单
            public String canAfterSale;//是否可以申请售后(0否1是)
            public String canEvaluate;//是否可以评价(0否1是)
            public String dispatchMode;//配送方式(0配送1自提)
            public String refundId;//退款ID
            public String refundStatus;//退款状态
            public String totalRecord;
            public String evaluateId;//评论ID
            /**
             * This field and the next three are private and reachable only through the getters and
             * setters below, unlike the public fields above.
             */
            private String isPreferred;
            private String rewardAmount;
            private String pickupCode;
            private String shipTimeDesc;

            public String getIsPreferred() {
                return isPreferred;
            }

            public void setIsPreferred(String isPreferred) {
                this.isPreferred = isPreferred;
            }

            public String getRewardAmount() {
                return rewardAmount;
            }

            public void setRewardAmount(String rewardAmount) {
                this.rewardAmount = rewardAmount;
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
}
