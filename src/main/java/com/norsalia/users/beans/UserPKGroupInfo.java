/*
 * Describes a group-buy and related goods as a response envelope. Result pairs one Info for the
 * current group with a count and a list of ListInfo goods entries, and Info nests an OrderList
 * entry per participant. Unlike the neighbouring order beans, none of these classes implements
 * Serializable.
 */
package com.norsalia.users.beans;

import java.util.List;

public class UserPKGroupInfo {

    public String resultcode;
    public String resultdesc;
    public Result result;

    public static class Result {
        public Info info;
        /**
         * An int kept apart from list; nothing here keeps it equal to list.size(), and it reads as
         * 0 when unset.
         */
        public int count;
        public List<ListInfo> list;

        public static class Info {
            public String goodsId;
            public String goodsName;
            public String groupValidity; //拼团有效期 分钟
            public String groupNumber; // 拼团人数
            public String missingNumber; // 差多少人拼团
            public String groupId; // 拼团ID
            public String groupPrice; // 拼团价格
            public String minGroupPrice; // 最低拼团价格
            /**
             * A primitive long, so a missing value reads as 0.
             */
            public long remainingTime; // 剩余时间
            public String picture; // 商品图片
            public String custId; // 发起人ID
            public String minSinglePrice;//单买价格
            public String alreadyNumber;//拼团已经完成人数
            public String status;//拼团状态0.拼团中;1.拼团成功;2.拼团失败
            public String firstGoodsType;//当前登录用户第一次参与的拼团商品的类型(0.团长；1.团员)
            public String isInGroup;//当前登录用户是否在当前拼团中 1是 0不是
            public String isForSale;//当前获取的商品是否还在销售 1不在 0在
            public String isSingle;//商品是否可以单买：1可以 0不可以
            /**
             * Left null unless assigned; iterate only after a null check.
             */
            public List<OrderList> orderList;

            public static class OrderList {
                public String custLogo;
                public String userId;
                public String userPic;
                /**
                 * Defaults to 0, so a participant whose state is never set counts as having an
                 * unpaid order.
                 */
                public int state = 0;//0.未完成支付订单；1.已经完成支付订单
            }
        }


        public static class ListInfo {
            public String groupNumber; // 拼团人数
            public String picture; // 商品图片
            public String groupPrice; // 拼团价格
            public String goodsName; // 商品名称
            public String goodsId;//商品id
            public String saleNumber; // 销量
            public String totalRecord; // 商品参与拼团共有多少条记录
            public String entryFee; // 入会费
        }
    }
}
