/*
 * Maps a reply whose result holds a GoodsInfo and a ShopInfo, all as public fields with no
 * accessors. GoodsInfo carries goods, price and count text, int flags, specs, helper entries and
 * content blocks, and repeats some shop fields that ShopInfo also holds. Every nested class is
 * non-static, so each instance is tied to an instance of the class one level up.
 */
package com.norsalia.users.beans;

import java.util.ArrayList;
import java.util.List;

public class UserBargainInfoBean {
    public String resultcode;
    public String resultdesc;
    public Result result;
    public class Result {
        public GoodsInfo goodsInfo;
        public ShopInfo shopInfo;
        public class GoodsInfo {
            public String bargainId;// ":"107",
            public String goodsId;// ":"ZSd63561be00a94824c10c00470",
            /**
             * qty, alreadyNumber and the int flags read 0 when never set, while the String fields
             * read null.
             */
            public int qty;// ":12,
            public String picture;// ":"",
            public String goodsName;// ":"广味鸭小份",
            /**
             * Declared as ArrayList, unlike the other lists, which use List; code assigning it
             * must pass an ArrayList.
             */
            public ArrayList<String> pictureList;
            public int alreadyNumber;// ":60,
            public String remainingAmount;// ":"141",
            public String countdown;// ":"00:03:21:53",
            public String remainingTime;// ":"4天4时2分13秒",
            public int isShowRTime;
            public String groupNumber;//":"中间13token人",
            public String groupPrice;// ":"3元起",
            public String nowPrice;// ":"5",
            public String singlePrice;// ":"6元",
            public String saleNumber;// ":"已售172份",
            public String specNames;// ":"毛重(斤),大规格(斤),净重(斤)",
            public String shopId;
            public String shopName;
            public String shopAddress;
            public String shopLatitude;
            public String shopLongitude;
            public String shopServiceTel;
            public List<String> specNamesList;

            /**
             * These int flags default to 0, so an unset flag reads the same as an explicit 0.
             */
            public int isMoreHelp;
            public int deliveryType;
            public int isOnlyPickup;
            public int isPickup;
            public int isShowHelp;
            public int isSingle;
            public String partakeNum;
            public List<HelpList> helpList;
            public List<SpecList> specList;
            public List<ImgTxtContent> imgTxtContent;
            public int userView;

            /**
             * Here qty is a String, while GoodsInfo.qty is an int; convert when comparing the two.
             */
            public class SpecList {
                public String specId;
                public String goodsId;
                public String singlePrice;
                public String groupPrice;
                public String saleNumber;
                public String qty;
                public List<String> specs;
            }

            public class ImgTxtContent {
                public int type;
                public String sort;
                public String content;
                public String goodsId;
            }

            public class HelpList {
                public String userPic;
                public String helpUserId;
                public String amount;
                public String helpUserName;
            }

        }
        /**
         * shopId, shopName, shopAddress, shopLatitude, shopLongitude and shopServiceTel also exist
         * on GoodsInfo; nothing here keeps the two copies equal.
         */
        public class ShopInfo {
            public String shopId;
            public String shopName;
            public String logo;
            public String shopLatitude;
            public String shopLongitude;
            public int goodsCount;// ":40,
            public String shopAddress;
            public String shopServiceTel;
            public String saleNumber;// ":"48"
        }
    }
}
