/*
 * Holds one page of saved community posts inside a reply, nested as result, then list, then one
 * CircleBean per post. Every field is a String that stays null until it is set. One CircleBean
 * shape serves every post kind, so which fields mean anything depends on flag. The accessors read
 * and write the fields directly and do no checks or copies.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A page of community posts the user saved. flag names the kind of post (house, job, car pool,
 * ...), and each kind fills its own fields.
 */
public class CircleCollectBean extends com.norsalia.users.beans.ResultBean {

    /**
     * Null until the reply is mapped or setResult is called, so a reader must check it before
     * asking for the list.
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
         * getList hands back this very list, not a copy, so changes a caller makes through it show
         * up in the bean. It is null rather than empty when nothing was set.
         */
        private List<CircleBean> list;

        public List<CircleBean> getList() {
            return list;
        }

        public void setList(List<CircleBean> list) {
            this.list = list;
        }

        /**
         * A single shape for every kind of saved post. Fields that the post's kind does not use
         * are left null, so a screen reading them must first branch on flag.
         */
        public static class CircleBean {

            /**
             * Kept as text, so compare it against the server's code with equals, not with ==,
             * which tests whether two String objects are the same object.
             */
            private String flag;
            private String sId;
            private String title;
            private String typeName;
            private String picture;
            private String headPortrait;
            private String userName;
            private String phone;
            /**
             * price and money are both plain text, so any sum or comparison needs parsing first.
             * As strings, "10" sorts before "9", so sorting or comparing the text gives the wrong
             * order.
             */
            private String price;
            private String money;
            private String cName;
            private String area;
            private String houseArea;
            private String storey;
            private String hall;
            private String fitUp;
            private String week;
            private String hour;
            private String becity;
            private String destination;
            private String sitNum;

            public String getFlag() {
                return flag;
            }

            /**
             * Setting flag does not clear the fields used by another kind, so a reused bean can
             * still hold values left over from its previous post.
             */
            public void setFlag(String flag) {
                this.flag = flag;
            }

            /**
             * The accessor names keep the field's lowercase first letter, as in getsId here and
             * getcName below. Any code that derives property names from accessor names must match
             * that exact spelling.
             */
            public String getsId() {
                return sId;
            }

            public void setsId(String sId) {
                this.sId = sId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getcName() {
                return cName;
            }

            public void setcName(String cName) {
                this.cName = cName;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getHouseArea() {
                return houseArea;
            }

            public void setHouseArea(String houseArea) {
                this.houseArea = houseArea;
            }

            public String getStorey() {
                return storey;
            }

            public void setStorey(String storey) {
                this.storey = storey;
            }

            public String getHall() {
                return hall;
            }

            public void setHall(String hall) {
                this.hall = hall;
            }

            public String getFitUp() {
                return fitUp;
            }

            public void setFitUp(String fitUp) {
                this.fitUp = fitUp;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public String getHour() {
                return hour;
            }

            public void setHour(String hour) {
                this.hour = hour;
            }

            public String getBecity() {
                return becity;
            }

            public void setBecity(String becity) {
                this.becity = becity;
            }

            public String getDestination() {
                return destination;
            }

            public void setDestination(String destination) {
                this.destination = destination;
            }

            /**
             * Kept as text like the rest, so a seat count must be parsed before any arithmetic.
             * Integer.parseInt throws NumberFormatException on null or on a value that is not a
             * number.
             */
            public String getSitNum() {
                return sitNum;
            }

            public void setSitNum(String sitNum) {
                this.sitNum = sitNum;
            }
        }
    }
}
