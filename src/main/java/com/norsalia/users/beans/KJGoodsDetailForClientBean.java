/*
 * Models the goods-detail reply as public fields: a result code and description, then a Result
 * that groups goods, shop, discount and group data in four nested classes. The doc comments show
 * sample values for the keys each class mirrors. Every nested class implements Serializable but
 * the outer class does not, so serialization works from Result downward rather than on the outer
 * reply object.
 */
package com.norsalia.users.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class KJGoodsDetailForClientBean {

    /**
     * resultcode : 0
     * resultdesc : 给用户展示砍价商品详情
     */

    public String resultcode;
    public String resultdesc;
    public Result result;

    /**
     * Static nested, so it can be created without an outer instance; it is the topmost
     * serializable object in this file.
     */
    public static class Result implements Serializable{

        public GoodsInfo goodsInfo;
        public ShopInfo shopInfo;
        public DiscountInfo discountInfo;
        public GroupInfo groupInfo;

        /**
         * Prices, fees and most counts are kept as strings, so values like those in the sample
         * arrive as text and must be parsed before comparison or arithmetic.
         */
        public static class GoodsInfo implements Serializable{
            /**
             * id : 175b3ade91ea4c8197864d45e579798b
             * shopId : sc201612081519345056362942400535
             * name : 奥迪a6
             * saleNumber : 0
             * groupNumber : 500
             * firstType : service_good_type_base_car
             * secondType : zje_cyf_cp
             * thirdType : zje_cyf_cp_cfcp
             * singlePrice : 3100000
             * groupPrice : 2500000
             * entryFee : 600001
             * qty : 999
             * isCollect : 100070001
             * countdown : 3656383000
             * firstTypeName : 汽车
             * secondTypeName : 车友分 - 车品
             * thirdTypeName : 车辆装饰
             */

            public String id;
            public String shopId;
            public String name;
            public String saleNumber;
            public String groupNumber;
            public String firstType;
            public String secondType;
            public String thirdType;
            public String singlePrice;
            public String groupPrice;
            public String entryFee;
            /**
             * An int, while saleNumber and groupNumber are strings, so stock can be compared
             * directly but the other counts cannot.
             */
            public int qty;
            public String isCollect;
            /**
             * Must stay long: the sample countdown 3656383000 exceeds the int maximum of
             * 2147483647 and would not fit in an int.
             */
            public long countdown;
            public String firstTypeName;
            public String secondTypeName;
            public String thirdTypeName;
            /**
             * Declared as ArrayList, a Serializable concrete type, whereas imgTxtContent below is
             * a List whose runtime instance must itself be serializable for GoodsInfo to
             * serialize.
             */
            public ArrayList<String> pictureList;
            public List<ImgTxtContent> imgTxtContent;

            public static class ImgTxtContent implements Serializable {
                /**
                 * type : 1
                 * sort : 1
                 */

                public int type;
                public int sort;
                public String content;
            }
        }

        /**
         * goodsCount and saleNumber are ints here, unlike the string counts in GoodsInfo;
         * coordinates and phone numbers stay strings.
         */
        public static class ShopInfo implements Serializable{
            /**
             * shopId : sc201612081519345056362942400535
             * goodsCount : 10
             * saleNumber : 0
             */

            public String logo;
            public String shopId;
            public String shopName;
            public String address;
            public int goodsCount;
            public int saleNumber;
            public String longitude;
            public String latitude;
            public String serviceTel;
            public String linkmanTel;
        }

        /**
         * count is an int tally while mostIntegral is text; list holds one ListInfo per coupon.
         */
        public static class DiscountInfo implements Serializable{
            /**
             * count : 3
             * mostIntegral : 98
             */

            public int count;
            public String mostIntegral;
            public List<ListInfo> list;

            /**
             * Every field is text, including amount and threshold, so "90.00" keeps its two
             * decimals exactly until a caller parses it; unavailableReasons is a string list that
             * the sample shows empty.
             */
            public static class ListInfo implements Serializable{
                /**
                 * couponId : sc201612201601146183pmVV1482215474036000
                 * couponName : 哄哄哄哄
                 * amount : 90.00
                 * available : 1
                 * unavailableReasons : []
                 * threshold : 100.00
                 * timeDesc : 有效期：2017/01/12至2017/01/14
                 * thresholdAmount : 100
                 * limitPhone : 100011
                 * limitCategory : 100001
                 */

                public String couponId;
                public String couponName;
                public String amount;
                public String available;
                public String threshold;
                public String timeDesc;
                public String thresholdAmount;
                public String phone;
                public String limitPhone;
                public String limitCategory;
                public List<String> unavailableReasons;
            }
        }

        /**
         * alreadyNumber, groupNumber and isInGroup are ints; countdown is a long, like the one in
         * GoodsInfo.
         */
        public static class GroupInfo implements Serializable{
            /**
             * alreadyNumber : 2
             * countdown : 62217000
             * groupId : xj20161228235057248d0w894de751348
             * leaderId : sc201611121852443602361383468905
             * isInGroup : 0
             * groupNumber : 5
             */

            public int alreadyNumber;
            public long countdown;
            public String groupId;
            public String leaderId;
            public int isInGroup;
            public int groupNumber;
            public List<Members> members;

            public static class Members implements Serializable{
                /**
                 * state : 0
                 * headPortrait :
                 * userId : sc201611121852443591225698346032
                 * isSelf : 0
                 * isLeader : 0
                 * level : 5
                 * sex : 1005
                 */
                public int state = 0;
                public String headPortrait;
                public String nickName;
                public String userId;
                public int isSelf;
                public int isLeader;
                public String level;
                public String sex;
            }
        }
    }
}
