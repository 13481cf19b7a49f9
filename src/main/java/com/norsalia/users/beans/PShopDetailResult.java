/*
 * Holds a shop detail response. The outer class extends ResultBean and carries one
 * PShopDetailBean. That bean holds the shop's logo, name, address, coordinates, status, pictures
 * and three PGoodsBean lists. It also holds two parallel groups, W and T, each made of an int show
 * flag, a list of strings and an int order count. The class only stores values: coordinates and
 * counts stay strings and are never parsed here, and no field is derived from another.
 */
package com.norsalia.users.beans;

import java.util.ArrayList;
import java.util.List;

public class PShopDetailResult extends ResultBean {
    /**
     * Null until setResult is called, so readers must check it first.
     */
    private PShopDetailBean result;

    public PShopDetailBean getResult() {
        return result;
    }

    public void setResult(PShopDetailBean result) {
        this.result = result;
    }

    public static class PShopDetailBean {
        private String logo;
        private String shopName;
        private String shopAddress;
        private String saleCount;
        private String collectionCount;//收藏数
        private String isCollection;
        /**
         * Latitude and longitude are strings, so callers must parse them before any numeric use.
         */
        private String longitude;//经度
        private String latitude;//纬度
        private String businessStatus;//营业状态
        private String serviceTel;
        /**
         * The three goods lists start as null, so for readers a missing list and an empty list are
         * different states.
         */
        private List<PGoodsBean> gatheringGoodsList;
        private List<PGoodsBean> recommendGoodsList;
        private List<PGoodsBean> hotSellGoodsList;
        /**
         * Declared as ArrayList rather than List, so setBussPics accepts only an ArrayList.
         */
        private ArrayList<String> bussPics;

        //是否显示微仓商品
        private int isShowW = 0;
        //微仓的链接
        private List<String> wIcons;
        //微仓订单量
        private int wOrderCount = 0;
        //是否显示自提商品
        private int isShowT = 0;
        //自提链接
        private List<String> tIcons;
        //自提订单量
        private int tOrderCount = 0;


        /**
         * isShowW, wOrderCount, isShowT and tOrderCount start at 0 through explicit initializers
         * equal to the int default. wIcons and tIcons start as null, and nothing here ties a list
         * to its flag, so a nonzero flag does not guarantee a list.
         */
        public int getIsShowW() {
            return isShowW;
        }

        public void setIsShowW(int isShowW) {
            this.isShowW = isShowW;
        }

        /**
         * Accessor names keep the field's lowercase first letter, as in getwIcons and
         * settOrderCount, so JavaBeans-style introspection derives property names that match the
         * fields wIcons, tIcons, wOrderCount and tOrderCount.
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

        /**
         * The T group mirrors the W group with its own flag, list and count; the two groups share
         * no state.
         */
        public int getIsShowT() {
            return isShowT;
        }

        public void setIsShowT(int isShowT) {
            this.isShowT = isShowT;
        }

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

        public List<PGoodsBean> getGatheringGoodsList() {
            return gatheringGoodsList;
        }

        public void setGatheringGoodsList(List<PGoodsBean> gatheringGoodsList) {
            this.gatheringGoodsList = gatheringGoodsList;
        }

        public List<PGoodsBean> getRecommendGoodsList() {
            return recommendGoodsList;
        }

        public void setRecommendGoodsList(List<PGoodsBean> recommendGoodsList) {
            this.recommendGoodsList = recommendGoodsList;
        }

        public List<PGoodsBean> getHotSellGoodsList() {
            return hotSellGoodsList;
        }

        public void setHotSellGoodsList(List<PGoodsBean> hotSellGoodsList) {
            this.hotSellGoodsList = hotSellGoodsList;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getBusinessStatus() {
            return businessStatus;
        }

        public void setBusinessStatus(String businessStatus) {
            this.businessStatus = businessStatus;
        }

        public String getCollectionCount() {
            return collectionCount;
        }

        public void setCollectionCount(String collectionCount) {
            this.collectionCount = collectionCount;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }

        public ArrayList<String> getBussPics() {
            return bussPics;
        }

        public void setBussPics(ArrayList<String> bussPics) {
            this.bussPics = bussPics;
        }
    }
}
