/*
 * Home search response with public fields for direct deserialization: a result code, a description
 * and a Result holding separate lists for five kinds of hit plus R-prefixed lists, each paired
 * with an int flag for whether more exist. ListW borrows AllListBean.ActivityListBean for its
 * icons and ListT borrows AllListBean.GoodInfo, so those nested types are shared. AllListBean
 * gathers fields found across the list types into one flat row, with extra layout flags.
 */
package com.norsalia.users.beans;

import java.util.List;

public class AllHomeSearchResultBean {
    public String resultcode;
    public String resultdesc;
    public Result result;

    /**
     * None of the lists is initialized, so each stays null unless the response supplies it; check
     * before iterating.
     */
    public static class Result {
        public List<ListP> listP;
        public List<ListW> listW;
        public List<ListS> listS;
        public List<ListT> listT;
        public List<ListK> listK;

        /**
         * The R-prefixed lists reuse the P, W, T and K element types; there is no R list for S.
         */
        public List<ListP> listRP;
        public List<ListW> listRW;
        public List<ListT> listRT;
        public List<ListK> listRK;

        /**
         * The more-available flags are plain ints that default to 0 when absent. Each pairs with
         * the list of the same letter.
         */
        public int isMorePShop;
        public int isMoreWShop;
        public int isMoreSShop;
        public int isMoreTShop;
        public int isMoreKShop;

        /**
         * Flags for the R-prefixed lists, paired by letter in the same way.
         */
        public int isMoreRPShop;
        public int isMoreRWShop;
        public int isMoreRTShop;
        public int isMoreRKShop;
        /**
         * Explicitly set to 0, which matches the implicit default of the other int flags.
         */
        public int isOpenRun = 0;


        /**
         * A flat row holding the union of fields used by the list types, together with divider and
         * filler-cell flags that no list type has.
         */
        public static class AllListBean {
            public int type = 0;//类型，0：物品、服务；1：餐饮
            public int type1 = 0;//类型，0：物品、服务；1：餐饮
            public int ismore = 0;//是否存在更多
            public boolean isshowdview = true;//是否有虚线
            public boolean isshowview = false;//是否有空积木
            public String platformStatus;
            public String businessStatus;
            public String businessHours;//营业时间
            public String saleType;//0热销爆品；1必有必买；2购物区；-1特惠专区
            public String firstType;// 1 美食 3 水果 4 蔬菜 5 蛋类 6 冲调 7 粮油 8 零食 9 副食
            // 10 茶酒 11 超市 12 医药 99 其它
            public String secondType;
            public String thirdType;//操作类型
            public String shopType;//0：普通会员商品；1：尊享会员商品
            public String singlePrice;//价格
            public String avgPrice;//平均价格
            public String avgScore;//评分
            public String avgShopScore;//评分
            public String rebateRate;//金币比例
            /**
             * saleCount is an int while sellCount is a string; they are separate fields with no
             * link between them.
             */
            public int saleCount;//销量
            public String sellCount;//销售量
            public String ratePrice;//返利多少
            public String freight;//配送费
            public String specialDesc;//介绍
            public int weight;//权重
            public String totalWeight;//累计权重
            public String tradingArea;//销售区域
            public String typeName;//类型
            public String typename;//类型
            public String shopTypeName;//类型
            public String makeTime;//备注
            public String dispatchTime;//配送时间
            public String startPrice;//起送价
            public String startSend;//起送公里
            public String businessWeek;//营业周期
            public String isBrand;//品牌
            public String isNew;// 新品首发1是
            public String deliveryType;//送货方式(0:自提;1:送货;2:均可)
            public String account;
            /**
             * Both distince and distance exist as independent fields, and nothing copies one into
             * the other.
             */
            public String distince;
            public int totalRecord;
            public String shopId;
            public String shopName;
            public String shopLogo;
            public String goodName;// 商品名字
            public String goodId;// 商品id
            public String goodPicture;// 商品图片
            public String groupNumber;// 拼团人数
            public String quantity;// 数量
            public String groupPrice;// 拼团价格
            public String distance;// 距离信息
            public String remainTime;// 拼团剩余时间,0,已结束,-1,还未开始
            public String isSelect;// 判断是否选中,-1,不选择,1选中
            public String businessHourDesc;//营业时间描述
            public String businessType;
            public String goodsCount;//商品数量
            public String isInArea;//是否在周边
            public String isInBusiness;//是否在营业 1表示是
            public String isInScope;//是否在配送范围之内
            public String isIntegral;
            public String isPickup;//是否支持自提
            public String isTakeAway;//是否支持外卖
            public String isCoupon;//是否使用优惠券
            public String dispatchScope;
            public String keyWords;//热门标签
            public String shareAmount;//分享金额
            /**
             * Coordinates are strings here, so they must be parsed before any distance math.
             */
            public String latitude;
            public String longitude;

            /**
             * These scope flags are ints, while isInScope above is a string; the three are
             * separate fields.
             */
            public int isInShopScope;//是否在配送范围内 0表示不在 1表示在
            public int isInPtScope;//是否在配送范围内 0表示不在 1表示在

            public List<GoodInfo> goodInfo;
            public String logo;

            /**
             * Icon-and-text pairs; ListW declares its icon list with this same element type.
             */
            public List<ActivityListBean>iconList;

            /**
             * Item entries attached to a row, with every field a string; ListT uses this type for
             * its goodInfo list.
             */
            public static class GoodInfo {
                public String addTime;
                public String desc;
                public String faceValue;
                public String id;
                public String picture;
                public String price;
                public String type;
            }

            public static class ActivityListBean{
                public  String icon;
                public  String content;
            }

        }
        /**
         * Element of listP and listRP. totalRecord is carried on each element type rather than on
         * Result.
         */
        public static class ListP {
            public int totalRecord;
            public String saleType;//0热销爆品；1必有必买；2购物区；-1特惠专区
            public String singlePrice;//价格
            public String rebateRate;//金币比例
            public String deliveryType;//送货方式(0:自提;1:送货;2:均可)
            public String shopId;
            public String shopType;
            public String firstType;
            public String goodName;// 商品名字
            public String goodId;// 商品id
            public String goodPicture;// 商品图片
            public String groupNumber;// 拼团人数
            public String quantity;// 数量
            public String groupPrice;// 拼团价格
            public String distance;// 距离信息
            public String isIntegral;
            public String isPickup;
            public String thirdType;//操作类型
            public String shareAmount;//分享金额
            public String secondType;// 控制是否显示活动信息
            public String isInBusiness;//是否在营业 1表示是
            public String isSelect;// 判断是否选中,-1,不选择,1选中
            public String remainTime;// 拼团剩余时间,0,已结束,-1,还未开始
            public String ratePrice;//返利多少
            public String isCoupon;//是否使用优惠券
        }

        /**
         * Element of listS, the only list here with no R-prefixed counterpart and no nested icon
         * or item list.
         */
        public static class ListS {
            public int totalRecord;
            public String shopId;
            public String shopName;
            public String logo;
            public String goodsCount;
            public int saleCount;
            public String distance;
            public String isInBusiness;//是否在营业 1表示是
            public String businessType;
            public String isInScope;//是否在配送范围之内
        }

        /**
         * Element of listW and listRW. It is the only list element with accessor methods, and
         * those cover only isPickup; all of its fields stay public.
         */
        public static class ListW {
            public int totalRecord;
            public int isInPtScope;//是否在配送范围内 0表示不在 1表示在
            public int isInShopScope;//是否在配送范围内 0表示不在 1表示在
            public String shopId;
            public String shopName;//店铺名称
            public String logo;//店铺logo
            public String avgPrice;//平均价格
            public String avgShopScore;//评分
            public String businessHourDesc;//营业时间描述
            public String businessStatus;//营业状态 0营业1休息2超过配送范围
            /**
             * Spelled distince here, while ListP, ListS and ListK use distance.
             */
            public String distince;
            public String isInArea;//是否在周边
            public String isInBusiness;//是否在营业 1表示是
            public String sellCount;//销售量
            public String businessWeek;//店铺营业周期
            public String freight;//配送费
            public String startSend;//起送公里
            public String startPrice;//起送价
            public String dispatchTime;//配送时间
            public String dispatchScope;
            public String makeTime;//备注
            public String specialDesc;//介绍
            public String shopTypeName;//类型
            public String tradingArea;//销售区域
            public String businessHours;//营业时间
            public String isBrand;//品牌
            public String isNew;// 新品首发1是
            public String isInScope;//是否在配送范围之内
            public String isPickup;
            public String deliveryType;//送货方式(0:自提;1:送货;2:均可)
            public String platformStatus;
            public String latitude;
            public String longitude;

            /**
             * Reads and writes the same public field that callers can also reach directly.
             */
            public String getIsPickup() {
                return isPickup;
            }

            public void setIsPickup(String isPickup) {
                this.isPickup = isPickup;
            }

            public List<AllListBean.ActivityListBean>iconList;
        }

        /**
         * Element of listT and listRT; its goodInfo entries use AllListBean.GoodInfo.
         */
        public static class ListT {
            public int totalRecord;
            public int saleCount;//销量
            public int weight;//权重
            public String typeName;//类型
            public String shopId;//店铺ID
            public String shopName;//店铺名称
            public String distince;
            public String shopLogo;//图片
            public String avgPrice;//人均消费价格
            public String avgScore;//评分
            public String tradingArea;//销售区域
            public String isTakeAway;//是否支持外卖
            public String specialDesc;//介绍
            public String totalWeight;//累计权重
            public String account;
            public String platformStatus;
            public List<AllListBean.GoodInfo>goodInfo;
        }

        /**
         * Element of listK and listRK, with the same fields as ListP except deliveryType,
         * shareAmount and remainTime.
         */
        public static class ListK {
            public int totalRecord;
            public String saleType;//0热销爆品；1必有必买；2购物区；-1特惠专区
            public String singlePrice;//价格
            public String rebateRate;//金币比例
            public String shopId;
            public String shopType;
            public String firstType;
            public String goodName;// 商品名字
            public String goodId;// 商品id
            public String goodPicture;// 商品图片
            public String groupNumber;// 拼团人数
            public String quantity;// 数量
            public String groupPrice;// 拼团价格
            public String distance;// 距离信息
            public String isIntegral;
            public String isPickup;
            public String thirdType;//操作类型
            public String secondType;// 控制是否显示活动信息
            public String isInBusiness;//是否在营业 1表示是
            public String isSelect;// 判断是否选中,-1,不选择,1选中
            public String ratePrice;//返利多少
            public String isCoupon;//是否使用优惠券
        }
    }
}
