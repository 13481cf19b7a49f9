/*
 * Wraps a member profile in getter and setter pairs with no logic. The outer class inherits the
 * package ResultBean, and because its nested class shares the name ResultBean, the result field is
 * of the nested type. The profile is flat strings plus a list of picture strings.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A community member's public profile.
 */
public class BbsUserBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String nickName;
        private String headPortrait;
        /**
         * level and star are strings, so comparing or ranking them needs parsing first.
         */
        private String level;
        private String star;
        /**
         * birthday is kept as the raw string, with no date parsing or format check here.
         */
        private String birthday;
        private String autograph;
        private String isOfficial;
        private String sex;
        /**
         * picList is null until set, so callers should check it before iterating.
         */
        private List<String> picList;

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

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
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

        public String getIsOfficial() {
            return isOfficial;
        }

        public void setIsOfficial(String isOfficial) {
            this.isOfficial = isOfficial;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public List<String> getPicList() {
            return picList;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show up here.
         */
        public void setPicList(List<String> picList) {
            this.picList = picList;
        }
    }
}
