package com.norsalia.users.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 跑腿订单列表（包含全部，待支付，跑腿中，已完成，退款）
 */
public class RunOrderListReslutBean implements Serializable{


    /**
     * resultcode : 0
     * success : true
     */

    public String resultcode;
    public String success;
    /**
     * This list result, like its nested list element type, is not Serializable, even though the
     * outer bean is.
     */
    public Result result;

    public static class Result {
        /**
         * count : 8
         */

        public int count;
        public List<ResultList> list;

        public static class ResultList {
            /**
             * orderNo : 20190719000005
             * orderStatus : 6
             * type : 4
             * submitOrderTime : 2019-07-19 10:32:23
             * dealMoney : 37.00
             * totalRecord : 4
             * rn : 1
             * refundAmount	String		退款退款金额
             * refundStatus	String		申请退款订单，返回退款状态  1：申请中 2：退款成功 3：退款失败
             * refundTime	String		退款时间或申请时间，根据refundStatus判断具体状态，1：申请中返回申请时间 2：退款成功，返回退款时间 3：退款失败，返回退款时间
             * afterSaleStatus	String	售后状态     1：申请中 2：售后成功
             * statusTime	String	时间	举例（截止时间、送达时间、接单时间、售后时间） 订单状态为：待支付：返回截止时间； 待使用：返回接单时间； /已完成：已核销根据核销返回核销时间；未核销返回截止时间；已退款根据退款获取退款时间 已过期：返回截止时间；
             * sendAddress	String	派送地点	派送地点
             * rcvAddress	String	目的地址	目的地址
             * distance	String	距离
             * status	String	订单状态	1：待支付 10：待接单(确定定制按钮) 2：待接单（开始计时） 4：配送中 5：已完成（再来一单） 6：待评价(评价按钮，未评价的情况下) 7：已评价 8：已退款(只显示) 9：已取消 10：拒绝接单取消（必须快递后退款）
             * isOnTime	String	按时到达
             */

            public String userAccount;
            public String orderNo;
            public String orderStatus;
            public String type;
            public String submitOrderTime;
            public String dealMoney;
            public String totalRecord;
            public String rn;
            public String refundAmount;
            public String refundStatus;
            public String refundTime;
            public String afterSaleStatus;
            public String statusTime;
            public String sendAddress;
            public String rcvAddress;
            public String distance;
            public String status;
            /**
             * According to the field notes above, status, refundStatus and afterSaleStatus hold
             * numeric codes as strings. Compare them as text, for example "2".
             */
            public String isOnTime;;

            public String orderId;
            /**
             * istop, mMin and mSecond do not appear in the field notes above. They start at 0 on
             * each new instance and are held as plain ints.
             */
            public int istop=0;
            public int mMin = 0;    // min
            public int mSecond = 0; // 秒
            public String completeTime;
        }
    }
}
