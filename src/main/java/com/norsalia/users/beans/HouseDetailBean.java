/*
 * Holds one house's details under a single result field added to the inherited fields: the nested
 * holder carries the listing, its location, the poster's profile, review times, a saved flag and a
 * list of furnishing entries. Values arrive as text and stay as text; nothing is parsed, split or
 * checked, and each getter returns the stored reference, so the list from getPzList is the bean's
 * own list, not a copy.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * One house for sale or rent. hall is "rooms,halls,baths"; ldName and yqName are comma separated
 * highlight lists; pzList the furnishings.
 */
public class HouseDetailBean extends com.norsalia.users.beans.ResultBean {

    /**
     * Typed as the nested ResultBean, not the superclass of the same simple name; null until
     * setResult is called.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Has only the implicit no-argument constructor, so every field starts unset and is filled one
     * setter at a time.
     */
    public static class ResultBean {

        private String id;
        private String title;
        private String name;
        /**
         * Prices and areas are kept as strings, so callers that need numbers must parse them and
         * handle null or non-numeric text themselves.
         */
        private String price;
        private String avgPrice;
        private String area;
        /**
         * Kept joined; for example "3,2,1" reads as 3 rooms, 2 halls and 1 bath in the order given
         * above, and nothing in this bean splits it.
         */
        private String hall;
        private String storey;
        private String orientation;
        private String typeName;
        private String fitUp;
        /**
         * Flags such as isLift and isParking are strings, not booleans, so an unset one reads null
         * rather than false.
         */
        private String isLift;
        private String isParking;
        private String rightYear;
        private String cqName;
        /**
         * ldName and yqName stay joined as single strings: a value with two commas holds three
         * entries, and splitting them is not done in this class.
         */
        private String ldName;
        private String yqName;
        private String description;
        private String picture;
        private String sharePicture;
        /**
         * Coordinates are strings as well; they must be parsed to numbers before any arithmetic,
         * and either may be null.
         */
        private String longitude;
        private String latitude;
        private String phone;
        private String nickName;
        private String headPortrait;
        private String sex;
        private String level;
        private String isOfficial;
        private String isMember;
        /**
         * isMySelf is another string flag, unlike the int isCollection below, so the two kinds
         * read differently when absent.
         */
        private String isMySelf;
        /**
         * status, appTime and auditTime are stored as the strings supplied; no time or status
         * parsing happens in this class.
         */
        private String status;
        private String appTime;
        private String auditTime;
        /**
         * The only int field here: when never set it reads 0, while every String field reads null.
         */
        private int isCollection;
        /**
         * Null until setPzList; the setter stores the caller's list itself, so later edits to that
         * list show through getPzList.
         */
        private List<PzBean> pzList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAvgPrice() {
            return avgPrice;
        }

        public void setAvgPrice(String avgPrice) {
            this.avgPrice = avgPrice;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getHall() {
            return hall;
        }

        public void setHall(String hall) {
            this.hall = hall;
        }

        public String getStorey() {
            return storey;
        }

        public void setStorey(String storey) {
            this.storey = storey;
        }

        public String getOrientation() {
            return orientation;
        }

        public void setOrientation(String orientation) {
            this.orientation = orientation;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getFitUp() {
            return fitUp;
        }

        public void setFitUp(String fitUp) {
            this.fitUp = fitUp;
        }

        public String getIsLift() {
            return isLift;
        }

        public void setIsLift(String isLift) {
            this.isLift = isLift;
        }

        public String getIsParking() {
            return isParking;
        }

        public void setIsParking(String isParking) {
            this.isParking = isParking;
        }

        public String getRightYear() {
            return rightYear;
        }

        public void setRightYear(String rightYear) {
            this.rightYear = rightYear;
        }

        public String getCqName() {
            return cqName;
        }

        public void setCqName(String cqName) {
            this.cqName = cqName;
        }

        public String getLdName() {
            return ldName;
        }

        public void setLdName(String ldName) {
            this.ldName = ldName;
        }

        public String getYqName() {
            return yqName;
        }

        public void setYqName(String yqName) {
            this.yqName = yqName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getSharePicture() {
            return sharePicture;
        }

        public void setSharePicture(String sharePicture) {
            this.sharePicture = sharePicture;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getIsOfficial() {
            return isOfficial;
        }

        public void setIsOfficial(String isOfficial) {
            this.isOfficial = isOfficial;
        }

        public String getIsMember() {
            return isMember;
        }

        public void setIsMember(String isMember) {
            this.isMember = isMember;
        }

        public String getIsMySelf() {
            return isMySelf;
        }

        public void setIsMySelf(String isMySelf) {
            this.isMySelf = isMySelf;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAppTime() {
            return appTime;
        }

        public void setAppTime(String appTime) {
            this.appTime = appTime;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public List<PzBean> getPzList() {
            return pzList;
        }

        public void setPzList(List<PzBean> pzList) {
            this.pzList = pzList;
        }

        /**
         * One furnishing of the house.
         */
        public static class PzBean {

            /**
             * typeNamePz and icon are kept as given; the icon is a string that this class never
             * loads or checks.
             */
            private String typeNamePz;
            private String icon;

            public String getTypeNamePz() {
                return typeNamePz;
            }

            public void setTypeNamePz(String typeNamePz) {
                this.typeNamePz = typeNamePz;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
