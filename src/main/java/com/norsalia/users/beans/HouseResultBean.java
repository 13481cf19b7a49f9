/*
 * Holds one page of house cards under a result field added to the inherited fields: count gives
 * the overall total and list the cards of this page. Each card is a flat set of strings, and
 * nothing here pages, counts, sorts or parses; getters return the stored references.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A page of houses; count is the total number.
 */
public class HouseResultBean extends com.norsalia.users.beans.ResultBean {

    /**
     * Typed as the nested ResultBean, which shadows the same-named superclass inside this class
     * body.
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
         * An int, so it reads 0 when never set. It can exceed the list size: a count of 45 with 10
         * cards in list leaves 35 houses outside this page.
         */
        private int count;
        /**
         * Null until setList; the list object is stored, not copied, so changes to it after
         * setting are visible through getList.
         */
        private List<HouseBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<HouseBean> getList() {
            return list;
        }

        public void setList(List<HouseBean> list) {
            this.list = list;
        }

        /**
         * One house card; hall is "rooms,halls,baths", distance in metres, flags "1" when set.
         */
        public static class HouseBean {

            /**
             * Every card field is a string, including price, area and distance, so numeric use
             * needs parsing and a null check.
             */
            private String id;
            private String title;
            private String name;
            private String price;
            private String area;
            private String hall;
            private String storey;
            private String typeName;
            private String fitUp;
            private String picture;
            /**
             * Kept as text in metres, so "850" reads as 850 metres; no conversion to kilometres or
             * other units is done here.
             */
            private String distance;
            /**
             * isTop, isNew and isMySelf hold text; the bean does no comparison, and an unset one
             * reads null rather than "0".
             */
            private String isTop;
            private String isNew;
            private String isMySelf;
            private String userIdentity;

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

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getIsTop() {
                return isTop;
            }

            public void setIsTop(String isTop) {
                this.isTop = isTop;
            }

            public String getIsNew() {
                return isNew;
            }

            public void setIsNew(String isNew) {
                this.isNew = isNew;
            }

            public String getIsMySelf() {
                return isMySelf;
            }

            public void setIsMySelf(String isMySelf) {
                this.isMySelf = isMySelf;
            }

            public String getUserIdentity() {
                return userIdentity;
            }

            public void setUserIdentity(String userIdentity) {
                this.userIdentity = userIdentity;
            }
        }
    }
}
