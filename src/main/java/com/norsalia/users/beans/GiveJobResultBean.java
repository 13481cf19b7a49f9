/*
 * Carries the reply for one job-offer post: the base reply fields plus a nested ResultBean holding
 * the post's details. These cover the type, the pay and experience ranges, education, benefits,
 * contact, location, the poster's profile, status and times. Almost every value is kept as text
 * exactly as received. Only isCollection and plCount are ints, so they read 0 when the reply omits
 * them, while every String field reads null. Nothing here parses, validates or derives one field
 * from another, so pairs such as minPay and maxPay, or longitude and latitude, are never checked
 * against each other.
 */
package com.norsalia.users.beans;

/**
 * One job offer post. flType/flName list the benefits, typeName the job; isCollection 1 when
 * saved.
 */
public class GiveJobResultBean extends com.norsalia.users.beans.ResultBean {

    /**
     * The nested ResultBean below, which shadows the base class's simple name inside this body. It
     * is null until set, so a reply without a result gives null here.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String squareId;
        /**
         * name and typeName are two distinct strings; nothing here derives one from the other.
         */
        private String name;
        private String typeName;
        /**
         * Both type codes are kept as separate strings, and no lookup from them to typeName
         * happens here.
         */
        private String firstType;
        private String secondType;
        private String num;
        /**
         * money sits beside the minPay/maxPay pair. All three are text, so any numeric use first
         * parses them and has to allow for null or non-numeric values.
         */
        private String money;
        private String minPay;
        private String maxPay;
        /**
         * Follows the same layout as the pay fields: one workYear text plus a
         * minWorkyear/maxWorkyear range, none of them parsed here.
         */
        private String workYear;
        private String minWorkyear;
        private String maxWorkyear;
        /**
         * xlId and xlName are stored side by side as received; nothing here keeps them consistent.
         */
        private String xlId;
        private String xlName;
        /**
         * flType and flName are single strings, not lists, and this class does not define how
         * several benefits are packed into each one.
         */
        private String flType;
        private String flName;
        private String description;
        /**
         * The phone number is stored as text with no format check.
         */
        private String phone;
        private String detailAddress;
        private String lbsAddress;
        /**
         * The coordinates are text, so they need parsing before any distance or map use, and
         * either one may be null.
         */
        private String longitude;
        private String latitude;
        private String nickName;
        private String headPortrait;
        private String logo;
        private String level;
        private String sex;
        /**
         * These is* flags are Strings, unlike isCollection, so they are tested by text comparison
         * rather than as numbers.
         */
        private String isOfficial;
        private String isMember;
        private String isMySelf;
        /**
         * status is opaque text; this class defines no values for it.
         */
        private String status;
        /**
         * The three times are text in whatever format the reply carries; no date parsing happens
         * here.
         */
        private String addTime;
        private String auditTime;
        private String appTime;
        /**
         * An int, so it reads 0 when the reply omits it, which cannot be told apart from an
         * explicit 0.
         */
        private int isCollection;
        /**
         * Also an int that reads 0 when missing.
         */
        private int plCount;

        public String getSquareId() {
            return squareId;
        }

        public void setSquareId(String squareId) {
            this.squareId = squareId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getFirstType() {
            return firstType;
        }

        public void setFirstType(String firstType) {
            this.firstType = firstType;
        }

        public String getSecondType() {
            return secondType;
        }

        public void setSecondType(String secondType) {
            this.secondType = secondType;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMinPay() {
            return minPay;
        }

        public void setMinPay(String minPay) {
            this.minPay = minPay;
        }

        public String getMaxPay() {
            return maxPay;
        }

        public void setMaxPay(String maxPay) {
            this.maxPay = maxPay;
        }

        public String getWorkYear() {
            return workYear;
        }

        public void setWorkYear(String workYear) {
            this.workYear = workYear;
        }

        public String getMinWorkyear() {
            return minWorkyear;
        }

        public void setMinWorkyear(String minWorkyear) {
            this.minWorkyear = minWorkyear;
        }

        public String getMaxWorkyear() {
            return maxWorkyear;
        }

        public void setMaxWorkyear(String maxWorkyear) {
            this.maxWorkyear = maxWorkyear;
        }

        public String getXlId() {
            return xlId;
        }

        public void setXlId(String xlId) {
            this.xlId = xlId;
        }

        public String getXlName() {
            return xlName;
        }

        public void setXlName(String xlName) {
            this.xlName = xlName;
        }

        public String getFlType() {
            return flType;
        }

        public void setFlType(String flType) {
            this.flType = flType;
        }

        public String getFlName() {
            return flName;
        }

        public void setFlName(String flName) {
            this.flName = flName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getLbsAddress() {
            return lbsAddress;
        }

        public void setLbsAddress(String lbsAddress) {
            this.lbsAddress = lbsAddress;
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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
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

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getAppTime() {
            return appTime;
        }

        public void setAppTime(String appTime) {
            this.appTime = appTime;
        }

        public int getIsCollection() {
            return isCollection;
        }

        /**
         * Only stores the value; nothing limits it to 0 or 1.
         */
        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public int getPlCount() {
            return plCount;
        }

        public void setPlCount(int plCount) {
            this.plCount = plCount;
        }
    }
}
