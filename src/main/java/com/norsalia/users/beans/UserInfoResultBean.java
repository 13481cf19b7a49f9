/*
 * Wraps the user's profile: the outer class extends the shared result base and holds a single
 * ResultInfoBean in result. ResultInfoBean is a flat set of string fields with getters and
 * setters, and it is declared Serializable, so it can be stored or passed on its own.
 */
package com.norsalia.users.beans;

import java.io.Serializable;

/**
 * The user's profile; ResultInfoBean travels to the profile screens as a Serializable extra.
 */
public class UserInfoResultBean extends com.norsalia.users.beans.ResultBean {

    /**
     * Typed as ResultInfoBean, unlike the nested ResultBean of the other wrappers, so the simple
     * name used here does not clash with the superclass. Null until set.
     */
    private ResultInfoBean result;

    public ResultInfoBean getResult() {
        return result;
    }

    public void setResult(ResultInfoBean result) {
        this.result = result;
    }

    /**
     * No serialVersionUID is declared, so Java derives one from the class's shape, and any change
     * to its fields makes earlier serialized copies fail to load.
     */
    public static class ResultInfoBean implements Serializable {

        private String userKey;
        private String account;
        private String password;
        private String name;
        private String headPortrait;
        private String sex;
        private String birthday;
        private String autograph;
        private String qqId;
        private String wechatId;
        /**
         * isOpenTbk and isMember are strings, so tests compare text rather than booleans; put the
         * constant first in equals so that a null flag yields false instead of throwing.
         */
        private String isOpenTbk;
        private String isMember;
        /**
         * Kept as text; it must be parsed before it can be compared with a date, and a null value
         * has to be handled first.
         */
        private String memberEndTime;

        public String getUserKey() {
            return userKey;
        }

        public void setUserKey(String userKey) {
            this.userKey = userKey;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getAutograph() {
            return autograph;
        }

        public void setAutograph(String autograph) {
            this.autograph = autograph;
        }

        public String getQqId() {
            return qqId;
        }

        public void setQqId(String qqId) {
            this.qqId = qqId;
        }

        public String getWechatId() {
            return wechatId;
        }

        public void setWechatId(String wechatId) {
            this.wechatId = wechatId;
        }

        public String getIsOpenTbk() {
            return isOpenTbk;
        }

        public void setIsOpenTbk(String isOpenTbk) {
            this.isOpenTbk = isOpenTbk;
        }

        public String getIsMember() {
            return isMember;
        }

        public void setIsMember(String isMember) {
            this.isMember = isMember;
        }

        public String getMemberEndTime() {
            return memberEndTime;
        }

        public void setMemberEndTime(String memberEndTime) {
            this.memberEndTime = memberEndTime;
        }
    }
}
