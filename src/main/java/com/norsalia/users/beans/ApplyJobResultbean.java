/*
 * Carries the server's answer for one job-seeker post: the response fields inherited from the
 * shared base ResultBean plus a nested ResultBean holding the post. getResult returns null until a
 * post is set, so readers must check it before touching any post field. The nested holder has one
 * getter and setter per field with no logic, so each value comes back exactly as stored. Nearly
 * every field is a String, ages, years, pay bounds and flags included; only isCollection is an int
 * and typeList a list of JobTypeBean.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * One job-seeker post. headPortrait1 is a built-in avatar code "1" to "4" or an image address;
 * typeId and typeName list the wanted job types, comma and "、" separated.
 */
public class ApplyJobResultbean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * This nested class shares its simple name with the base response class; inside this class
     * body the bare name ResultBean means the nested one, while the extends clause names the base
     * type by its full package path.
     */
    public static class ResultBean {

        /**
         * ContactUtils.getApplyJobUrl puts this value into a shared post link as its id parameter.
         */
        private String squareId;
        private String name;
        private String nickName;
        private String headPortrait;
        /**
         * Held apart from headPortrait; nothing here falls back from one to the other, so a reader
         * picks which to show.
         */
        private String headPortrait1;
        private String logo;
        private String level;
        private String addTime;
        private String phone;
        private String sex;
        /**
         * sex and sex1 are both stored and neither is derived from the other here.
         */
        private String sex1;
        private String age;
        /**
         * age and birthYear are separate values and are not kept consistent here, so they can
         * disagree.
         */
        private String birthYear;
        private String xlId;
        /**
         * xlId and xlName are set separately; nothing here keeps them matched.
         */
        private String xlName;
        /**
         * Year and pay values are text: parse before comparing, since as strings "10" sorts before
         * "3".
         */
        private String workYear;
        /**
         * minWorkyear and maxWorkyear are stored without any check that the first is not above the
         * second.
         */
        private String minWorkyear;
        private String maxWorkyear;
        private String money;
        /**
         * The same holds for minPay and maxPay; money is a further separate field, not computed
         * from them here.
         */
        private String minPay;
        private String maxPay;
        private String typeId;
        private String typeName;
        /**
         * typeList is stored apart from typeId and typeName and is not built from them here; it is
         * null when never set.
         */
        private List<JobTypeBean> typeList;
        private String description;
        private String plCount;
        private String isMySelf;
        private String status;
        private String isOfficial;
        private String isMember;
        /**
         * The only int field: it reads 0 until set, so an omitted value and a sent 0 look the
         * same.
         */
        private int isCollection;
        /**
         * Kept as plain text with no masking in this class.
         */
        private String idCard;
        private String area;
        private String town;
        private String street;
        /**
         * isJobless and isJobhard each sit beside a No field (joblessNo, jobhardNo) that is set
         * independently; like the other is* Strings, compare them with equals on the exact text.
         */
        private String isJobless;
        private String joblessNo;
        private String isJobhard;
        private String jobhardNo;
        private String isSuccess;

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

        public String getHeadPortrait1() {
            return headPortrait1;
        }

        public void setHeadPortrait1(String headPortrait1) {
            this.headPortrait1 = headPortrait1;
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

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSex1() {
            return sex1;
        }

        public void setSex1(String sex1) {
            this.sex1 = sex1;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBirthYear() {
            return birthYear;
        }

        public void setBirthYear(String birthYear) {
            this.birthYear = birthYear;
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

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show in this
         * post.
         */
        public List<JobTypeBean> getTypeList() {
            return typeList;
        }

        /**
         * Keeps the caller's list object, so later changes the caller makes to it also show here.
         */
        public void setTypeList(List<JobTypeBean> typeList) {
            this.typeList = typeList;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPlCount() {
            return plCount;
        }

        public void setPlCount(String plCount) {
            this.plCount = plCount;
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

        /**
         * Returns the raw int; compare it with a number, as Java will not read it as a boolean.
         */
        public int getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getIsJobless() {
            return isJobless;
        }

        public void setIsJobless(String isJobless) {
            this.isJobless = isJobless;
        }

        public String getJoblessNo() {
            return joblessNo;
        }

        public void setJoblessNo(String joblessNo) {
            this.joblessNo = joblessNo;
        }

        public String getIsJobhard() {
            return isJobhard;
        }

        public void setIsJobhard(String isJobhard) {
            this.isJobhard = isJobhard;
        }

        public String getJobhardNo() {
            return jobhardNo;
        }

        public void setJobhardNo(String jobhardNo) {
            this.jobhardNo = jobhardNo;
        }

        public String getIsSuccess() {
            return isSuccess;
        }

        /**
         * Like every setter here, stores the value as given with no validation.
         */
        public void setIsSuccess(String isSuccess) {
            this.isSuccess = isSuccess;
        }
    }
}
