/*
 * Wraps search results: the outer class extends the shared result base, and result holds a
 * ResultBean with two int counts, a logo string and three lists. oneList and twoList share the
 * TwoListBean element type, so one piece of rendering code can serve both; threeList holds
 * ShopListBean entries instead. Each TwoListBean describes a shop through string fields and nests
 * two small lists: iconList of ActivityListBean entries and goodList of GoodListBean goods.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The takeout search results: shops whose name matches (oneList), shops with matching goods
 * (twoList), and recommended shops (threeList); outCount and outLogo tell about matches outside
 * the delivery area; count is the total number.
 */
public class WaimaiSearchResult extends com.norsalia.users.beans.ResultBean {

    /**
     * The superclass carries its package name because, inside this body, the simple name
     * ResultBean means the nested class. Null until set.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Ints, so both read 0 when never set; nothing here checks that count matches the combined
         * sizes of the three lists.
         */
        private int count;
        private int outCount;
        private String outLogo;
        /**
         * oneList and twoList can each be null independently, so code walking both must check each
         * one.
         */
        private List<TwoListBean> oneList;
        private List<TwoListBean> twoList;
        /**
         * A different element type from the two lists above, so TwoListBean handling cannot be
         * applied to these entries.
         */
        private List<ShopListBean> threeList;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getOutCount() {
            return outCount;
        }

        public void setOutCount(int outCount) {
            this.outCount = outCount;
        }

        public String getOutLogo() {
            return outLogo;
        }

        public void setOutLogo(String outLogo) {
            this.outLogo = outLogo;
        }

        public List<TwoListBean> getOneList() {
            return oneList;
        }

        public void setOneList(List<TwoListBean> oneList) {
            this.oneList = oneList;
        }

        public List<TwoListBean> getTwoList() {
            return twoList;
        }

        public void setTwoList(List<TwoListBean> twoList) {
            this.twoList = twoList;
        }

        public List<ShopListBean> getThreeList() {
            return threeList;
        }

        public void setThreeList(List<ShopListBean> threeList) {
            this.threeList = threeList;
        }

        /**
         * One found shop with its matching goods. Flags are "1" when set; distince is in metres.
         */
        public static class TwoListBean {

            /**
             * The shop's key in this result; each goods entry in goodList carries the same key in
             * its own shopId.
             */
            private String shopId;
            private String shopName;
            private String shopTypeName;
            private String logo;
            private String secondTitle;
            /**
             * Scores, sales counts and rates are all text. Sort or compare them only after
             * parsing, since text order puts "10" before "9".
             */
            private String avgShopScore;
            private String sellCount;
            private String rebateRate;
            /**
             * startPrice, freight and oldFreight are prices held as text. Comparing freight with
             * oldFreight needs both parsed, and either may be null.
             */
            private String startPrice;
            private String startSend;
            private String freight;
            private String oldFreight;
            private String dispatchTime;
            /**
             * Kept as text, with its spelling used as it stands. Any unit conversion parses it
             * first; for example, "1500" becomes 1.5 when divided by 1000.
             */
            private String distince;
            /**
             * A type code as text; compare it against string values.
             */
            private String deliveryType;
            /**
             * The flags from isTShop down to isPreDelivery are strings. Each test is a text
             * comparison, and putting the constant first in equals makes a null flag yield false
             * instead of throwing.
             */
            private String isTShop;
            private String isShowPT;
            private String isPickup;
            /**
             * businessStatus and isInBusiness are separate fields, and nothing here keeps them
             * consistent with each other.
             */
            private String businessStatus;
            private String isInBusiness;
            private String isInArea;
            private String isPreDelivery;
            /**
             * Named iconList but typed as ActivityListBean; each entry holds only a content
             * string.
             */
            private List<ActivityListBean> iconList;
            /**
             * Null when never set, so callers see a missing goods list differently from an empty
             * one.
             */
            private List<GoodListBean> goodList;

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopTypeName() {
                return shopTypeName;
            }

            public void setShopTypeName(String shopTypeName) {
                this.shopTypeName = shopTypeName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getSecondTitle() {
                return secondTitle;
            }

            public void setSecondTitle(String secondTitle) {
                this.secondTitle = secondTitle;
            }

            public String getAvgShopScore() {
                return avgShopScore;
            }

            public void setAvgShopScore(String avgShopScore) {
                this.avgShopScore = avgShopScore;
            }

            public String getSellCount() {
                return sellCount;
            }

            public void setSellCount(String sellCount) {
                this.sellCount = sellCount;
            }

            public String getRebateRate() {
                return rebateRate;
            }

            public void setRebateRate(String rebateRate) {
                this.rebateRate = rebateRate;
            }

            public String getStartPrice() {
                return startPrice;
            }

            public void setStartPrice(String startPrice) {
                this.startPrice = startPrice;
            }

            public String getStartSend() {
                return startSend;
            }

            public void setStartSend(String startSend) {
                this.startSend = startSend;
            }

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public String getOldFreight() {
                return oldFreight;
            }

            public void setOldFreight(String oldFreight) {
                this.oldFreight = oldFreight;
            }

            public String getDispatchTime() {
                return dispatchTime;
            }

            public void setDispatchTime(String dispatchTime) {
                this.dispatchTime = dispatchTime;
            }

            public String getDistince() {
                return distince;
            }

            public void setDistince(String distince) {
                this.distince = distince;
            }

            public String getDeliveryType() {
                return deliveryType;
            }

            public void setDeliveryType(String deliveryType) {
                this.deliveryType = deliveryType;
            }

            public String getIsTShop() {
                return isTShop;
            }

            public void setIsTShop(String isTShop) {
                this.isTShop = isTShop;
            }

            public String getIsShowPT() {
                return isShowPT;
            }

            public void setIsShowPT(String isShowPT) {
                this.isShowPT = isShowPT;
            }

            public String getIsPickup() {
                return isPickup;
            }

            public void setIsPickup(String isPickup) {
                this.isPickup = isPickup;
            }

            public String getBusinessStatus() {
                return businessStatus;
            }

            public void setBusinessStatus(String businessStatus) {
                this.businessStatus = businessStatus;
            }

            public String getIsInBusiness() {
                return isInBusiness;
            }

            public void setIsInBusiness(String isInBusiness) {
                this.isInBusiness = isInBusiness;
            }

            public String getIsInArea() {
                return isInArea;
            }

            public void setIsInArea(String isInArea) {
                this.isInArea = isInArea;
            }

            public String getIsPreDelivery() {
                return isPreDelivery;
            }

            public void setIsPreDelivery(String isPreDelivery) {
                this.isPreDelivery = isPreDelivery;
            }

            public List<ActivityListBean> getIconList() {
                return iconList;
            }

            public void setIconList(List<ActivityListBean> iconList) {
                this.iconList = iconList;
            }

            public List<GoodListBean> getGoodList() {
                return goodList;
            }

            public void setGoodList(List<GoodListBean> goodList) {
                this.goodList = goodList;
            }

            /**
             * Wraps a single content string; no other data comes with it.
             */
            public static class ActivityListBean {

                private String content;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }

            /**
             * One matching goods item under a shop; all of its fields, price and sale count
             * included, are strings.
             */
            public static class GoodListBean {

                private String goodId;
                /**
                 * Repeats the shop id of the enclosing shop entry, so a goods item taken out of
                 * goodList still names its shop. Nothing here checks that the two ids agree.
                 */
                private String shopId;
                private String goodName;
                private String goodPicture;
                /**
                 * A price as text; it must be parsed before any sum, and Double.parseDouble throws
                 * on a null or malformed value.
                 */
                private String goodPrice;
                /**
                 * Also text, so ordering goods by sales must parse first; as text, "100" sorts
                 * before "20".
                 */
                private String goodSaleNumber;

                public String getGoodId() {
                    return goodId;
                }

                public void setGoodId(String goodId) {
                    this.goodId = goodId;
                }

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                public String getGoodName() {
                    return goodName;
                }

                public void setGoodName(String goodName) {
                    this.goodName = goodName;
                }

                public String getGoodPicture() {
                    return goodPicture;
                }

                public void setGoodPicture(String goodPicture) {
                    this.goodPicture = goodPicture;
                }

                public String getGoodPrice() {
                    return goodPrice;
                }

                public void setGoodPrice(String goodPrice) {
                    this.goodPrice = goodPrice;
                }

                public String getGoodSaleNumber() {
                    return goodSaleNumber;
                }

                public void setGoodSaleNumber(String goodSaleNumber) {
                    this.goodSaleNumber = goodSaleNumber;
                }
            }
        }
    }
}
