package com.norsalia.users.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is public and typed String, so the parsed JSON is read directly with no getters. A
 * field that is missing from the response stays null.
 */
public class RunOrderInfoBean implements Serializable {
    /**
     * resultcode : 0
     * resultdesc : 操作成功
     */

    public String resultcode;
    public String resultdesc;
    /**
     * This is null when the response has no "result" object. Callers should check it before
     * reading orderInfo or the other nested parts.
     */
    public Result result;

    /**
     * Result and its nested classes are Serializable, like the outer class, so a
     * RunOrderInfoBean with a non-null result can be passed on by Java serialization.
     */
    public static class Result implements Serializable {

        public OrderInfo orderInfo;
        public DispatchInfo dispatchInfo;
        public LogisticsInfo logisticsInfo;
        public ShareActInfo shareActInfo;
        public FlowInfo flowInfo;

        public static class OrderInfo implements Serializable {
            /**
             * orderNo : 20190820000050
             * outTradeNo :
             * type : 1
             * orderStatus : 4
             * payMethod : 2
             * serviceRemark : 帮我送点东西
             * submitOrderTime : 2019-08-20 10:00:10
             * autoCloseMinutes : 1440
             * dispatchCode :
             */

            public String orderNo;
            public String outTradeNo;
            public String type;
            public String orderStatus;
            public String payMethod;
            public String serviceRemark;
            public String submitOrderTime;
            /**
             * The sample value 1440 arrives as text and must be parsed before it can be used as a
             * number of minutes.
             */
            public String autoCloseMinutes;
            public String dispatchCode;
            public String userAccount;
        }

        public static class DispatchInfo implements Serializable {
            /**
             * goodsPic : ["","","","",""]
             * goodName : 零食
             * goodsSpec : 大包
             * goodsValue : 80
             * sendCall : 先生
             * rcvCall : 女士
             * distance : 1.77
             * remark : 注意保护
             * couponAmount : 15.00
             * purseDisAmount : 0.00
             * rewardAmount : 0.00
             * payAmount : 30.00
             * pickUpTime : 2019-08-20 20:49:23
             * requiredTime : 2019-09-29 12:43:34
             * estimatePrice : 33.50
             * specialTimeFreight : 20
             * price : 20
             * goodsWeight : 45
             * weightAttach : 10
             * specialAttach : 3.5
             */

            public String riderName;
            /**
             * The rider, sender and receiver name, phone and address fields do not appear in the
             * sample above. They can be null when the response leaves them out.
             */
            public String riderPhone;
            public String goodName;
            public String goodsSpec;
            public String goodsValue;
            public String sendCall;
            public String sendName;
            public String sendPhone;
            public String sendAddress;
            public String rcvCall;
            public String rcvName;
            public String rcvPhone;
            public String rcvAddress;
            public String distance;
            public String remark;
            public String couponAmount;
            public String purseDisAmount;
            public String rewardAmount;
            public String payAmount;
            public String pickUpTime;
            public String requiredTime;
            public String estimatePrice;
            public String specialTimeFreight;
            public String price;
            public String goodsWeight;
            public String weightAttach;
            public String specialAttach;
            /**
             * The sample shows goodsPic as a JSON array, but it is declared as a String. A
             * deserializer would need that array as a single string value.
             */
            public String goodsPic;
        }

        public static class LogisticsInfo implements Serializable {
            /**
             * This list is null, not empty, when the response has no tracks.
             */
            public List<OrderTracks> orderTracks;

            public static class OrderTracks implements Serializable {
                /**
                 * statusDescribe : 已取件
                 * statusTime : 2019-09-06 08:00:00
                 */

                public String statusDescribe;
                public String statusTime;
                public String describeDetail;
            }
        }

        public static class ShareActInfo implements Serializable {
            /**
             * isPower : 0
             * popupTitle :
             * popupPic :
             * popupDesc :
             */

            public String isPower;
            public String popupTitle;
            public String popupPic;
            public String popupDesc;
        }

        /**
         * FlowInfo implements Serializable, like the other nested classes here, so it can be
         * passed on by Java serialization.
         */
        public static class FlowInfo implements Serializable {
            /**
             * orderStatus : 4
             * submitOrderTime : 2019-08-20 10:00:10
             * payTime : 2019-08-20 20:49:23
             * dispatchTime : 2019-08-20 20:49:23
             * cmplTime : 2019-08-20 20:49:23
             * refundStatus : 3
             * applyAfterSaleTime :
             * applyRefundTime : 2019-08-21 20:49:23
             * refundAmount : 50.00
             * refundTime : 2019-08-21 20:49:23
             * refundProcessTime : 1
             * refundReason : 没人接单
             * refundReply :
             * afterSaleStatus : 2
             * afterSaleReason : 赶时间
             * afterSaleSpecificReason : 先生有急事
             * afterSaleProcessTime : 4
             * afterSaleReply : 业务员没人接单
             */

            public String orderStatus;
            public String submitOrderTime;
            public String payTime;
            public String dispatchTime;
            public String cmplTime;
            public String refundStatus;
            public String applyAfterSaleTime;
            public String applyRefundTime;
            public String refundAmount;
            public String refundTime;
            public String refundProcessTime;
            public String refundReason;
            public String refundReply;
            public String afterSaleStatus;
            public String afterSaleReason;
            public String afterSaleSpecificReason;
            public String afterSaleProcessTime;
            public String afterSaleReply;
        }
    }
}
