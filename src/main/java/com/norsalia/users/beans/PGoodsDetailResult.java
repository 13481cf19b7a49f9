/*
 * Holds a product-detail result as a tree of plain Serializable holders. PGoodsDetailResult wraps
 * one PGoodsDetailBean, which groups comment, goods, coupon, shop, group and order-spec sections,
 * and each section is a static nested class with its own nested item types. No member computes
 * anything: each method returns a field or replaces it, so values go in through setters and come
 * out through getters unchanged. Getters hand back the stored objects and lists themselves, so
 * editing a returned list edits the bean. No call order is needed, but every reference field
 * starts null until set, and list counts are stored apart from the lists they describe.
 */
package com.norsalia.users.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds a single payload field to whatever ResultBean carries. Nothing in this class declares
 * Serializable, so whether the wrapper itself can be Java-serialized depends on ResultBean, while
 * the payload type below can be.
 */
public class PGoodsDetailResult extends ResultBean {


    /**
     * Stays null until setResult is called, so a caller should check getResult() for null before
     * reaching into any section.
     */
    private PGoodsDetailBean result;


    public PGoodsDetailBean getResult() {
        return result;
    }

    public void setResult(PGoodsDetailBean result) {
        this.result = result;
    }

    /**
     * Groups the six sections of one detail response. Nested classes are static, so each can be
     * built without an enclosing instance, for example new
     * PGoodsDetailResult.PGoodsDetailBean.SpecInfo(); a non-static inner class would need an outer
     * object and could not be created by a plain no-argument constructor call. No serialVersionUID
     * is declared, so the runtime derives one from the class structure, and adding or removing a
     * field makes previously serialized instances fail to read back with InvalidClassException.
     */
    public static class PGoodsDetailBean implements Serializable {

        /**
         * Each section field starts null and stays null if never set, so a chain such as
         * getGoodsInfo().getName() throws NullPointerException when the goods section is missing;
         * check the section first.
         */
        private CommentListBean commentInfo;//评论

        private GoodsInfoBean goodsInfo;//商品信息

        private DiscountIconBean discountInfo;//商品优惠券

        private ShopInfoBean shopInfo;//店铺信息

        private GroupListBean groupInfo;//拼团信息


        /**
         * Kept apart from goodsInfo.specList: setting this field does not pick or update an entry
         * in that list, and changing that list does not touch this object, so code that changes
         * the chosen spec must update this field itself.
         */
        private SpecInfo specInfo;//下单的规格


        /**
         * Returns the stored SpecInfo reference, not a copy, so setters called on the returned
         * object change this bean directly.
         */
        public SpecInfo getSpecInfo() {
            return specInfo;
        }

        public void setSpecInfo(SpecInfo specInfo) {
            this.specInfo = specInfo;
        }

        public DiscountIconBean getDiscountInfo() {
            return discountInfo;
        }

        public void setDiscountInfo(DiscountIconBean discountInfo) {
            this.discountInfo = discountInfo;
        }

        public CommentListBean getCommentInfo() {
            return commentInfo;
        }

        public void setCommentInfo(CommentListBean commentInfo) {
            this.commentInfo = commentInfo;
        }

        public GoodsInfoBean getGoodsInfo() {
            return goodsInfo;
        }

        public void setGoodsInfo(GoodsInfoBean goodsInfo) {
            this.goodsInfo = goodsInfo;
        }

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public void setShopInfo(ShopInfoBean shopInfo) {
            this.shopInfo = shopInfo;
        }

        public GroupListBean getGroupInfo() {
            return groupInfo;
        }

        public void setGroupInfo(GroupListBean groupInfo) {
            this.groupInfo = groupInfo;
        }


        /**
         * Holds a coupon count next to the coupon list. The two are stored independently; the
         * sample shows count 0 with an empty list, but nothing here keeps count equal to
         * list.size().
         */
        public static class DiscountIconBean implements Serializable {


            /**
             * count : 0
             * list : []
             */

            private int count;
            /**
             * Stored as text, so arithmetic needs parsing first; for example, new
             * BigDecimal("5.50") gives 5.50 exactly, while Double.parseDouble keeps only binary
             * precision.
             */
            private String mostIntegral;//最大抵扣金额

            /**
             * Declared as the concrete ArrayList, which is Serializable, so the list object itself
             * never blocks serialization; each element must still be Serializable, which
             * DiscountListInfoBean is.
             */
            private ArrayList<DiscountListInfoBean> list;


            /**
             * Returns the stored count unchanged; it is not derived from the list, so a list of
             * three coupons can sit beside a count of 0 if only the list was set.
             */
            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            /**
             * Returns the stored list itself or null when never set; callers iterating it should
             * null-check, and adding or removing entries changes this bean's list.
             */
            public ArrayList<DiscountListInfoBean> getList() {
                return list;
            }

            public void setList(ArrayList<DiscountListInfoBean> list) {
                this.list = list;
            }


            public String getMostIntegral() {
                return mostIntegral;
            }

            public void setMostIntegral(String mostIntegral) {
                this.mostIntegral = mostIntegral;
            }


            /**
             * Describes one coupon entry. Every scalar field is a String, including amounts and
             * the availability value, so callers compare with equals and parse numbers themselves.
             */
            public static class DiscountListInfoBean implements Serializable {


                /**
                 * Kept as text; summing two amounts such as "10" and "5" with + gives the string
                 * "105", so parse first, for example Integer.parseInt or new BigDecimal.
                 */
                private String amount;

                /**
                 * A String rather than a boolean or int, so test it with equals against the
                 * expected text; == compares references and can be false for equal strings built
                 * at run time.
                 */
                private String available;

                private String couponId;

                private String couponName;

                private String limitCategory;

                private String limitPhone;



                /**
                 * Stored separately from threshold below; setting one does not fill the other, and
                 * nothing here checks that they agree.
                 */
                private String thresholdAmount;


                private String threshold;

                private String timeDesc;

                private String couponDescr;

                /**
                 * Typed as the List interface, so serialization succeeds only if the list actually
                 * stored is itself Serializable, such as an ArrayList; a list type that is not
                 * makes writing the whole bean fail with NotSerializableException.
                 */
                private List<String> unavailableReasons;


                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public String getAvailable() {
                    return available;
                }

                public void setAvailable(String available) {
                    this.available = available;
                }

                public String getCouponId() {
                    return couponId;
                }

                public void setCouponId(String couponId) {
                    this.couponId = couponId;
                }

                public String getCouponName() {
                    return couponName;
                }

                public void setCouponName(String couponName) {
                    this.couponName = couponName;
                }

                public String getLimitCategory() {
                    return limitCategory;
                }

                public void setLimitCategory(String limitCategory) {
                    this.limitCategory = limitCategory;
                }

                public String getLimitPhone() {
                    return limitPhone;
                }

                public void setLimitPhone(String limitPhone) {
                    this.limitPhone = limitPhone;
                }

                public String getThreshold() {
                    return threshold;
                }

                public void setThreshold(String threshold) {
                    this.threshold = threshold;
                }

                public String getThresholdAmount() {
                    return thresholdAmount;
                }

                public void setThresholdAmount(String thresholdAmount) {
                    this.thresholdAmount = thresholdAmount;
                }

                public String getTimeDesc() {
                    return timeDesc;
                }

                public void setTimeDesc(String timeDesc) {
                    this.timeDesc = timeDesc;
                }

                /**
                 * Returns the stored reference or null; an empty list and a missing list are
                 * different states that callers must handle separately.
                 */
                public List<String> getUnavailableReasons() {
                    return unavailableReasons;
                }

                public void setUnavailableReasons(List<String> unavailableReasons) {
                    this.unavailableReasons = unavailableReasons;
                }

                public String getCouponDescr() {
                    return couponDescr;
                }

                public void setCouponDescr(String couponDescr) {
                    this.couponDescr = couponDescr;
                }
            }
        }

        /**
         * Holds group information: a flag, an id and a counted list of GroupBean entries. The
         * sample block above lists only the count and list keys; the other two fields are not
         * shown in it.
         */
        public static class GroupListBean implements Serializable {


            /**
             * count : 0
             * list : []
             */
            private int isSelfLeadGroup;

            /**
             * A separate field from GroupBean.groupId; nothing here links this id to any entry in
             * the list below.
             */
            private String groupId;


            /**
             * Like the other count fields, stored on its own; with list size 2 and count 5 both
             * values are kept as given.
             */
            private int count;

            /**
             * Starts null; the getter returns this list itself, so callers sorting or filtering it
             * in place change what later readers of this bean see.
             */
            private ArrayList<GroupBean> list;

            public int getIsSelfLeadGroup() {
                return isSelfLeadGroup;
            }

            public void setIsSelfLeadGroup(int isSelfLeadGroup) {
                this.isSelfLeadGroup = isSelfLeadGroup;
            }

            public String getGroupId() {
                return groupId;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public ArrayList<GroupBean> getList() {
                return list;
            }

            public void setList(ArrayList<GroupBean> list) {
                this.list = list;
            }


            /**
             * One group entry with display fields and two integer counters; the counters default
             * to 0 when never set, which is indistinguishable from a real 0.
             */
            public static class GroupBean implements Serializable {
                private String groupId;
                private String nickName;
                private String headPortrait;
                /**
                 * An int here, so a value arriving as text must be converted before setLackNumber,
                 * for example Integer.parseInt("2") giving 2.
                 */
                private int lackNumber;
                /**
                 * An int in this class, while GoodsInfoBean.countdown is a String, so copying
                 * between them needs conversion, for example String.valueOf(30) one way and
                 * Integer.parseInt("30") the other.
                 */
                private int countdown;


                public String getGroupId() {
                    return groupId;
                }

                public void setGroupId(String groupId) {
                    this.groupId = groupId;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getHeadPortrait() {
                    return headPortrait;
                }

                public void setHeadPortrait(String headPortrait) {
                    this.headPortrait = headPortrait;
                }

                public int getLackNumber() {
                    return lackNumber;
                }

                public void setLackNumber(int lackNumber) {
                    this.lackNumber = lackNumber;
                }

                public int getCountdown() {
                    return countdown;
                }

                public void setCountdown(int countdown) {
                    this.countdown = countdown;
                }
            }
        }

        /**
         * Only a count and a list of CommentBean entries; like the other counted lists here, count
         * is not computed from the list.
         */
        public static class CommentListBean implements Serializable {
            /**
             * count : 0
             * list : []
             */

            private int count;
            /**
             * Holds CommentBean items; serializing this bean also writes each CommentBean, so that
             * type must be Serializable for writing to succeed.
             */
            private ArrayList<CommentBean> list;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public ArrayList<CommentBean> getList() {
                return list;
            }

            public void setList(ArrayList<CommentBean> list) {
                this.list = list;
            }

        }

        /**
         * Holds shop details, two product lists, and two sets of display flags with icon lists and
         * counters. Location and phone data appear twice under different names, and the two sets
         * are independent fields.
         */
        public static class ShopInfoBean implements Serializable {

            private String shopId;
            /**
             * Distinct from shopAddress below; setting one leaves the other null, so display code
             * must choose which one it reads.
             */
            private String address;
            /**
             * Coordinates are text; Double.parseDouble("31.2") gives 31.2, and parsing a null
             * value throws NullPointerException, so check for null first.
             */
            private String longitude;
            private int goodsCount;
            private int saleNumber;
            private String shopName;
            private String latitude;
            private String serviceTel;
            private String logo;
            private String linkmanTel;
            /**
             * recommendList and hotList share the RecommendListBean type but are separate lists;
             * filling one leaves the other null.
             */
            private List<RecommendListBean> recommendList;
            private List<RecommendListBean> hotList;
            /**
             * This group of four fields parallels address, serviceTel, longitude and latitude
             * above; nothing copies values between the two groups.
             */
            private String shopAddress;
            private String shopServiceTel;
            private String shopLongitude;
            private String shopLatitude;

            public String getShopAddress() {
                return shopAddress;
            }

            public void setShopAddress(String shopAddress) {
                this.shopAddress = shopAddress;
            }

            public String getShopServiceTel() {
                return shopServiceTel;
            }

            public void setShopServiceTel(String shopServiceTel) {
                this.shopServiceTel = shopServiceTel;
            }

            public String getShopLongitude() {
                return shopLongitude;
            }

            public void setShopLongitude(String shopLongitude) {
                this.shopLongitude = shopLongitude;
            }

            public String getShopLatitude() {
                return shopLatitude;
            }

            public void setShopLatitude(String shopLatitude) {
                this.shopLatitude = shopLatitude;
            }

            /**
             * isShowW : 0
             * wIcons : []
             * wOrderCount : 0
             * isShowT : 1
             * tIcons : ["z1536823295488.png"]
             * tOrderCount : 1
             */
            private int isShowW = 0;
            /**
             * Typed as List, so as with the other List fields, serialization needs the stored
             * implementation to be Serializable.
             */
            private List<String> wIcons;
            /**
             * The explicit 0 matches Java's default for int, so a fresh instance reads 0 here
             * whether or not this initializer is present.
             */
            private int wOrderCount = 0;
            private int isShowT = 0;
            private List<String> tIcons;
            private int tOrderCount = 0;

            public int getIsShowW() {
                return isShowW;
            }

            public void setIsShowW(int isShowW) {
                this.isShowW = isShowW;
            }

            /**
             * The lowercase w after get keeps the JavaBeans property name equal to the field name:
             * Introspector.decapitalize("wIcons") stays "wIcons", while a getWIcons method would
             * yield "WIcons", because two leading capitals are left as they are. Renaming these
             * accessors changes the property name seen by any bean-based tooling.
             */
            public List<String> getwIcons() {
                return wIcons;
            }

            public void setwIcons(List<String> wIcons) {
                this.wIcons = wIcons;
            }

            public int getwOrderCount() {
                return wOrderCount;
            }

            public void setwOrderCount(int wOrderCount) {
                this.wOrderCount = wOrderCount;
            }

            public int getIsShowT() {
                return isShowT;
            }

            public void setIsShowT(int isShowT) {
                this.isShowT = isShowT;
            }

            /**
             * Same naming rule as getwIcons: gettIcons maps to the property "tIcons", matching the
             * field and the key in the sample block above.
             */
            public List<String> gettIcons() {
                return tIcons;
            }

            public void settIcons(List<String> tIcons) {
                this.tIcons = tIcons;
            }

            public int gettOrderCount() {
                return tOrderCount;
            }

            public void settOrderCount(int tOrderCount) {
                this.tOrderCount = tOrderCount;
            }

            public List<RecommendListBean> getHotList() {
                return hotList;
            }

            public void setHotList(List<RecommendListBean> hotList) {
                this.hotList = hotList;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public int getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(int goodsCount) {
                this.goodsCount = goodsCount;
            }

            public int getSaleNumber() {
                return saleNumber;
            }

            public void setSaleNumber(int saleNumber) {
                this.saleNumber = saleNumber;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getServiceTel() {
                return serviceTel;
            }

            public void setServiceTel(String serviceTel) {
                this.serviceTel = serviceTel;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public List<RecommendListBean> getRecommendList() {
                return recommendList;
            }

            public void setRecommendList(List<RecommendListBean> recommendList) {
                this.recommendList = recommendList;
            }

            public String getLinkmanTel() {
                return linkmanTel;
            }

            public void setLinkmanTel(String linkmanTel) {
                this.linkmanTel = linkmanTel;
            }


            /**
             * One product in the shop's recommend or hot list; prices are text and counters are
             * ints, as in the sample block above.
             */
            public static class RecommendListBean implements Serializable {


                /**
                 * id : dbc1b578e4954064a63d2072e9f3f0fb
                 * picture : /group1/M00/00/00/Cs_SuVzX3PKABl-8AAC8AIUiuzA834.jpg
                 * groupPrice : 8.00
                 * name : 第二个
                 * saleNumber : 0
                 * isSingle : 0
                 */


                private String id;
                private String picture;
                /**
                 * Text, so formatting such as two decimals is kept exactly as stored; new
                 * BigDecimal("8.00") keeps that scale for display and arithmetic.
                 */
                private String groupPrice;
                private String name;
                private int saleNumber;
                /**
                 * Stored as an int, while other flags in this file are sometimes Strings, so check
                 * each field's type before comparing.
                 */
                private int isSingle;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getPicture() {
                    return picture;
                }

                public void setPicture(String picture) {
                    this.picture = picture;
                }

                public String getGroupPrice() {
                    return groupPrice;
                }

                public void setGroupPrice(String groupPrice) {
                    this.groupPrice = groupPrice;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getSaleNumber() {
                    return saleNumber;
                }

                public void setSaleNumber(int saleNumber) {
                    this.saleNumber = saleNumber;
                }

                public int getIsSingle() {
                    return isSingle;
                }

                public void setIsSingle(int isSingle) {
                    this.isSingle = isSingle;
                }
            }
        }

        /**
         * Carries the product itself plus fields used for group buying, bargaining, distribution,
         * specs, images and pickup, all on one flat bean. Fields that a given response does not
         * fill stay null for references and 0 for ints, so readers cannot tell an unset int from a
         * real 0. The sample block lists keys only for part of the fields.
         */
        public static class GoodsInfoBean implements Serializable {


            /**
             * id : a667db5804864731883eb2bd48a4658a
             * shopId : beeb84e91bfb4719b6f62f4e21c493f9
             * forSaleType : 0
             * picture : /group1/M00/00/00/Cs_SuVzGkCmAIuEsAAIA0uUrAKU964.jpg
             * groupPrice : 88.00
             * groupNumber : 0
             * firstType : b43764db042443b0a4c6a22cdca35b8f
             * secondType : 173b551325a04808ab489bd52a0fa06c
             * isDelete : 0
             * singlePrice : 11.00
             * isSingle : 1
             * scoreETime : 14
             * isForSale : 1
             * saleNumber : 0
             * scoreBTime : 0
             * qty : 11
             * manualScore : 0
             * secondTypeName :
             * isFree : 0
             * commType : 3
             * status : 1
             * sendHours : 4
             * countdown : 0
             * deliveryType : 2
             * thirdTypeName : fgnfhnmgmfngm
             * commRate : 0.00
             * isForSale : 1
             * shopId : beeb84e91bfb4719b6f62f4e21c493f9
             * firstTypeName : ok
             * thirdType : 5fc57902913b4f659000b6f555f77925
             * isRecommend : 1
             * name : 人人都能拿金
             * imgTxtContent : [{"content":"dghfnhmbm,ghgfndcf","goodsId":"a667db5804864731883eb2bd48a4658a","type":"2","sort":""},{"content":"jfhnghnfgnhgfn","type":"1","sort":""},{"content":"hjghnmnghgnmgfbvcbcxzxv","type":"1","sort":""},{"content":"xfbhfndghngfnffgnfgnf","type":"1","sort":""},{"content":"","type":"2","sort":""},{"content":"bbhgfnhmghnghn","type":"1","sort":""}]
             * isCollect : 0
             */

            private String id;
            private String shopId;
            private int forSaleType;
            private String picture;
            /**
             * Prices are Strings; to compare groupPrice "88.00" with singlePrice "11.00"
             * numerically, parse both, since String.compareTo would order "11.00" before "88.00"
             * only by characters, and "9.00" would sort after "11.00".
             */
            private String groupPrice;
            private int groupNumber;
            private String firstType;
            private String secondType;
            private int isDelete;
            private String singlePrice;
            /**
             * startTime, endTime and auditTime are not in the sample block above; they are kept as
             * text, and any date parsing is left to callers.
             */
            private String endTime;
            private String startTime;
            private int isSingle;
            private String scoreETime;
            private int isForSale;
            private int saleNumber;
            private String scoreBTime;
            /**
             * qty is a String here while saleNumber is an int, so stock and sales need different
             * handling: Integer.parseInt(qty) for the first, direct use for the second.
             */
            private String qty;
            private int manualScore;
            private String secondTypeName;
            private int isFree;
            private int commType;
            private int status;
            private int sendHours;
            /**
             * Text here but an int in GroupBean; see that field for conversion between the two.
             */
            private String countdown;
            private int deliveryType;
            private String thirdTypeName;
            private String auditTime;
            private String commRate;
            private String firstTypeName;
            private String thirdType;
            private int isRecommend;
            private String name;
            private int isShopAddress;
            private String pickAddress;
            private int isMoreHelp;
            private String goodsId;

            /**
             * These fields share the bean with the ordinary product fields, so a bean filled
             * without them reads null for each String and 0 for each int.
             */
            private String remainingTime;//拼单使用的字段，距离拼单时间
            /**
             * Holds HelpList entries; like every list here it starts null, and getHelpList returns
             * it without copying.
             */
            private ArrayList<HelpList> helpList;//拼单使用的字段，帮砍(砍价)列表
            private int isShowHelp;//拼单使用的字段，是否有帮我砍一刀
            private int isShowRTime;//拼单使用的字段，是否拼单自己过期时间
            private String goodsName;//拼单使用的字段,商品名字
            /**
             * State is a String, so test it with "1".equals(state), which also returns false for a
             * null state instead of throwing.
             */
            private String state;//拼单使用的字段,拼单状态 1:分享中(还没拼好), 2:拼单成功(待发货) ,3:拼单失败(未拼满)
            private String rewardAmount;//拼单使用的字段,已经帮砍金额
            private String rebateRate;//拼单使用的字段,返佣比例
            private String ratePrice;//拼单使用的字段,返佣金额
            private String alreadyAmount;//拼单使用的字段,已经帮砍金额

            /**
             * Held on the same bean as goodsId, so code that reads order data must check this is
             * non-null rather than assume it was filled.
             */
            private String orderId;
            /**
             * 分销返利
             */
            private String shareAmount;//分销收益
            /**
             * 砍价规则
             */
            private String alreadyNumber;
            /**
             * Counts in this group are Strings, so Integer.parseInt(partakeNum) is needed before
             * arithmetic; parsing null or non-numeric text throws.
             */
            private String partakeNum;
            private String bargainId;
            private String remainingAmount;
            private String nowPrice;
            /**
             * An int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
             */
            private int userView;
            /**
             * 拼团规则
             */
            private String startSaleNumber;
            /**
             * Stored as text beside startSaleNumber; nothing here checks one against the other, so
             * any limit check must parse both first.
             */
            private String limitedNumber;
            private String maxSinglePrice;
            private String maxGroupPrice;
            /**
             * 商品图片
             */
            private ArrayList<String> pictureList;
            /**
             * Kept apart from specList; nothing here checks that the names match the entries in
             * each SpecListBean.specs, so code pairing them should not assume equal lengths.
             */
            private ArrayList<String> specNamesList;
            /**
             * Declared as ArrayList, so it is Serializable as long as every SpecListBean in it is,
             * which that class declares.
             */
            private ArrayList<SpecListBean> specList;
            private ArrayList<DeclareBean> declareList;
            /**
             * 是否取货方式
             */
            private int isPickup;
            /**
             * Text kept independently of specInfo and specList; setting it does not select a spec
             * entry.
             */
            private String skuId;

            /**
             * An int like the other flags in this bean, defaulting to 0 when never set.
             */
            private int isSamePrice;

            /**
             * Returns the stored int; as an unset field reads 0, callers treating 0 as a
             * meaningful value cannot detect absence.
             */
            public int getIsSamePrice() {
                return isSamePrice;
            }

            public void setIsSamePrice(int isSamePrice) {
                this.isSamePrice = isSamePrice;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getSkuId() {
                return skuId;
            }

            public void setSkuId(String skuId) {
                this.skuId = skuId;
            }

            public String getPickAddress() {
                return pickAddress;
            }

            public void setPickAddress(String pickAddress) {
                this.pickAddress = pickAddress;
            }

            public int getIsShopAddress() {
                return isShopAddress;
            }

            public void setIsShopAddress(int isShopAddress) {
                this.isShopAddress = isShopAddress;
            }

            public int getIsMoreHelp() {
                return isMoreHelp;
            }

            public void setIsMoreHelp(int isMoreHelp) {
                this.isMoreHelp = isMoreHelp;
            }

            public String getAlreadyAmount() {
                return alreadyAmount;
            }

            public void setAlreadyAmount(String alreadyAmount) {
                this.alreadyAmount = alreadyAmount;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public int getIsShowHelp() {
                return isShowHelp;
            }

            public void setIsShowHelp(int isShowHelp) {
                this.isShowHelp = isShowHelp;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getRemainingTime() {
                return remainingTime;
            }

            public void setRemainingTime(String remainingTime) {
                this.remainingTime = remainingTime;
            }

            public int getIsShowRTime() {
                return isShowRTime;
            }

            public void setIsShowRTime(int isShowRTime) {
                this.isShowRTime = isShowRTime;
            }

            public ArrayList<HelpList> getHelpList() {
                return helpList;
            }

            public void setHelpList(ArrayList<HelpList> helpList) {
                this.helpList = helpList;
            }

            public String getRewardAmount() {
                return rewardAmount;
            }

            public void setRewardAmount(String rewardAmount) {
                this.rewardAmount = rewardAmount;
            }

            public String getRebateRate() {
                return rebateRate;
            }

            public void setRebateRate(String rebateRate) {
                this.rebateRate = rebateRate;
            }

            public String getRatePrice() {
                return ratePrice;
            }

            public void setRatePrice(String ratePrice) {
                this.ratePrice = ratePrice;
            }

            public String getShareAmount() {
                return shareAmount;
            }

            public void setShareAmount(String shareAmount) {
                this.shareAmount = shareAmount;
            }

            public String getAlreadyNumber() {
                return alreadyNumber;
            }

            public void setAlreadyNumber(String alreadyNumber) {
                this.alreadyNumber = alreadyNumber;
            }

            public String getPartakeNum() {
                return partakeNum;
            }

            public void setPartakeNum(String partakeNum) {
                this.partakeNum = partakeNum;
            }

            public String getBargainId() {
                return bargainId;
            }

            public void setBargainId(String bargainId) {
                this.bargainId = bargainId;
            }

            public String getRemainingAmount() {
                return remainingAmount;
            }

            public void setRemainingAmount(String remainingAmount) {
                this.remainingAmount = remainingAmount;
            }

            public String getNowPrice() {
                return nowPrice;
            }

            public void setNowPrice(String nowPrice) {
                this.nowPrice = nowPrice;
            }

            public int getUserView() {
                return userView;
            }

            public void setUserView(int userView) {
                this.userView = userView;
            }

            public String getStartSaleNumber() {
                return startSaleNumber;
            }

            public void setStartSaleNumber(String startSaleNumber) {
                this.startSaleNumber = startSaleNumber;
            }

            public String getLimitedNumber() {
                return limitedNumber;
            }

            public void setLimitedNumber(String limitedNumber) {
                this.limitedNumber = limitedNumber;
            }

            public String getMaxSinglePrice() {
                return maxSinglePrice;
            }

            public void setMaxSinglePrice(String maxSinglePrice) {
                this.maxSinglePrice = maxSinglePrice;
            }

            public String getMaxGroupPrice() {
                return maxGroupPrice;
            }

            public void setMaxGroupPrice(String maxGroupPrice) {
                this.maxGroupPrice = maxGroupPrice;
            }

            /**
             * Returns the stored list or null; an image viewer should handle both null and empty
             * before indexing, since get(0) on either fails.
             */
            public ArrayList<String> getPictureList() {
                return pictureList;
            }

            public void setPictureList(ArrayList<String> pictureList) {
                this.pictureList = pictureList;
            }

            public ArrayList<String> getSpecNamesList() {
                return specNamesList;
            }

            public void setSpecNamesList(ArrayList<String> specNamesList) {
                this.specNamesList = specNamesList;
            }

            /**
             * Returns the live list; replacing it with setSpecList does not change any list a
             * caller already holds from an earlier call.
             */
            public ArrayList<SpecListBean> getSpecList() {
                return specList;
            }

            public void setSpecList(ArrayList<SpecListBean> specList) {
                this.specList = specList;
            }

            public ArrayList<DeclareBean> getDeclareList() {
                return declareList;
            }

            public void setDeclareList(ArrayList<DeclareBean> declareList) {
                this.declareList = declareList;
            }

            public int getIsPickup() {
                return isPickup;
            }

            public void setIsPickup(int isPickup) {
                this.isPickup = isPickup;
            }

            public String getFirstType() {
                return firstType;
            }

            public void setFirstType(String firstType) {
                this.firstType = firstType;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getSaleNumber() {
                return saleNumber;
            }

            public void setSaleNumber(int saleNumber) {
                this.saleNumber = saleNumber;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public int getGroupNumber() {
                return groupNumber;
            }

            public void setGroupNumber(int groupNumber) {
                this.groupNumber = groupNumber;
            }

            public String getSecondType() {
                return secondType;
            }

            public void setSecondType(String secondType) {
                this.secondType = secondType;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
            }

            public String getSinglePrice() {
                return singlePrice;
            }

            public void setSinglePrice(String singlePrice) {
                this.singlePrice = singlePrice;
            }

            public String getScoreETime() {
                return scoreETime;
            }

            public void setScoreETime(String scoreETime) {
                this.scoreETime = scoreETime;
            }

            public int getIsSingle() {
                return isSingle;
            }

            public void setIsSingle(int isSingle) {
                this.isSingle = isSingle;
            }

            public int getIsForSale() {
                return isForSale;
            }

            public void setIsForSale(int isForSale) {
                this.isForSale = isForSale;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getGroupPrice() {
                return groupPrice;
            }

            public void setGroupPrice(String groupPrice) {
                this.groupPrice = groupPrice;
            }

            public int getForSaleType() {
                return forSaleType;
            }

            public void setForSaleType(int forSaleType) {
                this.forSaleType = forSaleType;
            }

            public String getScoreBTime() {
                return scoreBTime;
            }

            public void setScoreBTime(String scoreBTime) {
                this.scoreBTime = scoreBTime;
            }

            public String getQty() {
                return qty;
            }

            public void setQty(String qty) {
                this.qty = qty;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getManualScore() {
                return manualScore;
            }

            public void setManualScore(int manualScore) {
                this.manualScore = manualScore;
            }

            public String getSecondTypeName() {
                return secondTypeName;
            }

            public void setSecondTypeName(String secondTypeName) {
                this.secondTypeName = secondTypeName;
            }

            public int getCommType() {
                return commType;
            }

            public void setCommType(int commType) {
                this.commType = commType;
            }

            public int getIsFree() {
                return isFree;
            }

            public void setIsFree(int isFree) {
                this.isFree = isFree;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getSendHours() {
                return sendHours;
            }

            public void setSendHours(int sendHours) {
                this.sendHours = sendHours;
            }

            public String getCountdown() {
                return countdown;
            }

            public void setCountdown(String countdown) {
                this.countdown = countdown;
            }

            public String getThirdTypeName() {
                return thirdTypeName;
            }

            public void setThirdTypeName(String thirdTypeName) {
                this.thirdTypeName = thirdTypeName;
            }

            public int getDeliveryType() {
                return deliveryType;
            }

            public void setDeliveryType(int deliveryType) {
                this.deliveryType = deliveryType;
            }

            public String getAuditTime() {
                return auditTime;
            }

            public void setAuditTime(String auditTime) {
                this.auditTime = auditTime;
            }

            public String getCommRate() {
                return commRate;
            }

            public void setCommRate(String commRate) {
                this.commRate = commRate;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getFirstTypeName() {
                return firstTypeName;
            }

            public void setFirstTypeName(String firstTypeName) {
                this.firstTypeName = firstTypeName;
            }

            public String getThirdType() {
                return thirdType;
            }

            public void setThirdType(String thirdType) {
                this.thirdType = thirdType;
            }

            public int getIsRecommend() {
                return isRecommend;
            }

            public void setIsRecommend(int isRecommend) {
                this.isRecommend = isRecommend;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * The field it returns is declared further down; Java allows methods to use instance
             * fields declared later, as declaration order only matters among field initializers.
             */
            public List<ImageTxtBean> getImgTxtContent() {
                return imgTxtContent;
            }

            public void setImgTxtContent(List<ImageTxtBean> imgTxtContent) {
                this.imgTxtContent = imgTxtContent;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            /**
             * content : dghfnhmbm,ghgfndcf
             * goodsId : a667db5804864731883eb2bd48a4658a
             * type : 2
             * sort :
             */

            private List<ImageTxtBean> imgTxtContent;
            /**
             * The explicit 0 matches the int default, so collect status reads 0 until setIsCollect
             * is called.
             */
            private int isCollect = 0;

            /**
             * One entry of the mixed image and text content; every field is a String, so type and
             * sort must be compared as text or parsed before numeric use.
             */
            public static class ImageTxtBean implements Serializable {
                private String content;
                private String goodsId;
                private String sort;
                /**
                 * A String, so compare with equals, for example "2".equals(type); an int
                 * comparison would need Integer.parseInt, which throws on empty or null text.
                 */
                private String type;

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getSort() {
                    return sort;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }
            }

            /**
             * A title and content pair; entries are held in declareList in the order they were
             * added, as ArrayList keeps insertion order.
             */
            public static class DeclareBean implements Serializable {

                private String title;
                private String content;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }

            /**
             * One purchasable spec combination with its own prices, stock and sales. All scalar
             * values are Strings here, including saleNumber, unlike GoodsInfoBean where saleNumber
             * is an int.
             */
            public static class SpecListBean implements Serializable {

                /**
                 * groupPrice : 88.00
                 * qty : 10
                 * saleNumber : 0
                 * specs : ["小","X"]
                 * singlePrice : 88.00
                 */

                private String goodsId;
                /**
                 * Per-spec prices are text; comparing this to GoodsInfoBean.singlePrice needs
                 * parsing both, for example BigDecimal.compareTo, which treats "88.00" and "88.0"
                 * as equal while String.equals does not.
                 */
                private String singlePrice;
                private String groupPrice;
                private String qty;
                private String firstSpec;
                private String secondSpec;
                /**
                 * A String in this class; adding it to GoodsInfoBean.saleNumber needs
                 * Integer.parseInt first, for example 0 + Integer.parseInt("3") giving 3.
                 */
                private String saleNumber;
                private String specId;
                /**
                 * An ordered list of spec values for this entry; it is stored independently of
                 * firstSpec and secondSpec, so setting one does not fill the others.
                 */
                private ArrayList<String> specs;

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public String getSinglePrice() {
                    return singlePrice;
                }

                public void setSinglePrice(String singlePrice) {
                    this.singlePrice = singlePrice;
                }

                public String getGroupPrice() {
                    return groupPrice;
                }

                public void setGroupPrice(String groupPrice) {
                    this.groupPrice = groupPrice;
                }

                public String getQty() {
                    return qty;
                }

                public void setQty(String qty) {
                    this.qty = qty;
                }

                public String getFirstSpec() {
                    return firstSpec;
                }

                public void setFirstSpec(String firstSpec) {
                    this.firstSpec = firstSpec;
                }

                public String getSecondSpec() {
                    return secondSpec;
                }

                public void setSecondSpec(String secondSpec) {
                    this.secondSpec = secondSpec;
                }

                public String getSaleNumber() {
                    return saleNumber;
                }

                public void setSaleNumber(String saleNumber) {
                    this.saleNumber = saleNumber;
                }

                public ArrayList<String> getSpecs() {
                    return specs;
                }

                public void setSpecs(ArrayList<String> specs) {
                    this.specs = specs;
                }

                public String getSpecId() {
                    return specId;
                }

                public void setSpecId(String specId) {
                    this.specId = specId;
                }
            }

            /**
             * One helper entry in helpList: an id, a name, a picture and an amount, all kept as
             * text.
             */
            public static class HelpList implements Serializable{
                 private String helpUserId;
                 private String helpUserName;
                 private String userPic;
                 /**
                  * A String; totals over helpList need parsing each amount, for example BigDecimal
                  * sums of "1.50" and "2.00" giving 3.50.
                  */
                 private String amount;

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public String getHelpUserId() {
                    return helpUserId;
                }

                public void setHelpUserId(String helpUserId) {
                    this.helpUserId = helpUserId;
                }

                public String getHelpUserName() {
                    return helpUserName;
                }

                public void setHelpUserName(String helpUserName) {
                    this.helpUserName = helpUserName;
                }

                public String getUserPic() {
                    return userPic;
                }

                public void setUserPic(String userPic) {
                    this.userPic = userPic;
                }
            }
        }

        /**
         * Holds the spec chosen for ordering, with the same field names and types as the matching
         * SpecListBean fields, so values can be copied across one setter at a time without
         * conversion.
         */
        public static class SpecInfo implements Serializable{

            private String saleNumber;
            private String qty;
            private String groupPrice;
            /**
             * ArrayList of spec values; setSpecs stores the given list itself, so copying from a
             * SpecListBean shares one list between both objects unless a new ArrayList is made.
             */
            private ArrayList<String> specs;

            public String getGroupPrice() {
                return groupPrice;
            }

            public void setGroupPrice(String groupPrice) {
                this.groupPrice = groupPrice;
            }

            public String getQty() {
                return qty;
            }

            public void setQty(String qty) {
                this.qty = qty;
            }

            public String getSaleNumber() {
                return saleNumber;
            }

            public void setSaleNumber(String saleNumber) {
                this.saleNumber = saleNumber;
            }

            /**
             * Returns the stored list itself or null, so changes through the returned list also
             * change this SpecInfo.
             */
            public ArrayList<String> getSpecs() {
                return specs;
            }

            public void setSpecs(ArrayList<String> specs) {
                this.specs = specs;
            }
        }


    }


}
