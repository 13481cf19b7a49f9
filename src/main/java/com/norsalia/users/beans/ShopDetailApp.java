/*
 * Models a shop detail response: a result code and description, plus a Result holding the shop's
 * contacts, address, coordinates, business state, pricing and counts, its pictures, its discount
 * icons, three goods lists and a block of qualification fields. Every single value is a String, so
 * numbers and flags must be parsed by the reader. The outer class, Result and every element type
 * held in its lists implement Serializable, so the whole response can go through Java
 * serialization as long as the List instances are serializable too.
 */
package com.norsalia.users.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 商家详情
 */
public class ShopDetailApp implements Serializable {
    /**
     * resultcode : 0
     * resultdesc : 操作成功
     */
    public String resultcode;
    public String resultdesc;
    public Result result;

    public static class Result implements Serializable {
        /**
         * deliveryType : 1
         * notice :
         * custId :
         * environmentPics : 
         * logo :
         * businessStatus : 0
         * isCollection : 0
         * shopName : sh
         * businessHours : 8
         * saleCount : 0
         * commRate : 50
         * distance : 0.00
         * isInBusiness : 1
         * status : 0
         * startPrice : 0
         * freight : 0
         * serviceTel :
         * collectionCount : 0
         */
        public String linkmanName;
        public String linkmanTel;
        public String deliveryType;
        public String notice;
        public String custId;
        public String logo;
        public String businessStatus;
        public String isCollection;
        public String shopName;
        public String businessHours;
        public String saleCount;
        public String commRate;
        public String distance;
        public String isInBusiness;
        public String status;
        public String shopAddress;
        public String startPrice;
        public String freight;
        /**
         * Longitude and latitude come as separate strings and are never converted here; both must
         * be parsed before they can be used as a position.
         */
        public String longitude;
        public String latitude;
        public String serviceTel;
        public String collectionCount;
        public String environmentPics;  //商家图片 用逗号隔开
        public List<String> bussPics;     //商家主图
        public List<Icons> icons;       //商家优惠图标数据
        public List<GoodsList> recommendGoodsList;  //商家推荐商品数据
        public List<GatheringGoodsList> gatheringGoodsList; //拼团商品数据
        /**
         * Uses the GoodsList element type, the same as recommendGoodsList, so both lists share one
         * item shape.
         */
        public List<GoodsList> hotSellGoodsList;    //热销商品数据
        /**
         * Filled independently of environmentPics. Nothing here splits that comma-separated string
         * into this list or joins the list back, so a reader has to check which one holds data.
         */
        public List<String> environmentPic; //商家图片 数组列表  环境图
        /* 资质认证*/
        public String branch;
        public String accountHolder;
        public String legalPersonId;
        public String legalPersonName;
        public String bankCard;
        public String businessLicenceNo;
        public String openingBank;
        public String idPics;
        public String certificatePics;
        public String operatingLicense;
        /**
         * Each nested class here is static, so it can be built without an enclosing Result.
         */
        public static class Icons implements Serializable {
            /**
             * id : 4
             * content : xxx
             * activityType :
             * discountDetail :
             */
            public String id;
            public String icon;
            public String content;
            public String activityType;
            public String discountDetail;
        }

        public static class HotSellGoodsList {
            public String goodId;
            public String goodName;
            public String isIntegral;
            public String isCoupon;
            public String quantity;
            public String groupPrice;
            public String singlePrice;
            public String goodPicture;
            public String alreadyRate;
            public String alreadyMoney;
            public String groupNumber;
            public String isSelect;
            public String totalRecord;
        }

        public static class GoodsList implements Serializable{
            /**
             * goodId : 918526322969851
             * goodName : 蒙草抗衰仿生精华2件套
             * isIntegral : 0
             * isCoupon : 0
             * quantity : 100
             * groupPrice : 24.00
             * singlePrice : 0.00
             * alreadyRate : 10／100
             * alreadyMoney : ---
             * groupNumber :
             * isSelect : 0
             */
            public String goodId;
            public String goodName;
            public String isIntegral;
            public String isCoupon;
            public String quantity;
            public String groupPrice;
            public String singlePrice;
            public String goodPicture;
            /**
             * The notes show alreadyRate as 10／100, written with a full-width slash, so splitting
             * it on an ASCII '/' would not find the separator.
             */
            public String alreadyRate;
            public String alreadyMoney;
            public String groupNumber;
            public String isSelect;
            public String totalRecord;
        }

        /**
         * Has every GoodsList field plus surplusNumber, but the two classes are unrelated types.
         * Code that handles both must treat them separately or copy fields across.
         */
        public static class GatheringGoodsList implements Serializable {
            /**
             * goodId : 918526322969851
             * goodName : 蒙草抗衰仿生精华2件套
             * isIntegral : 0
             * isCoupon : 0
             * quantity : 100
             * surplusNumber : 0
             * groupPrice : 24.00
             * singlePrice : 0.00
             * alreadyRate : 10／100
             * alreadyMoney : ---
             * groupNumber : 2
             * isSelect : 0
             */
            public String goodId;
            public String goodName;
            public String isIntegral;
            public String isCoupon;
            public String quantity;
            public String surplusNumber;
            public String groupPrice;
            public String singlePrice;
            public String goodPicture;
            public String alreadyRate;
            public String alreadyMoney;
            public String groupNumber;
            public String isSelect;
            public String totalRecord;
        }


    }
}
