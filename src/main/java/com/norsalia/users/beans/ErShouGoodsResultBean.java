/*
 * Holds one reply page of second-hand goods. It adds the inherited reply fields from the base
 * class, then a result wrapper whose list carries one ErShouGoodsBean per goods. Values only go in
 * through the setters and come out through the getters; no method reads or checks another. Every
 * field starts null until set, so a reply with no result or no list makes getResult or getList
 * return null.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A page of second-hand goods.
 */
public class ErShouGoodsResultBean extends com.norsalia.users.beans.ResultBean {

    /**
     * Typed as the nested ResultBean declared below, which shadows the base class's simple name
     * inside this class body. The extends clause names the base by its full name, so the two do
     * not clash.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ErShouGoodsBean> list;

        public List<ErShouGoodsBean> getList() {
            return list;
        }

        /**
         * Keeps the given list reference itself, not a copy, so later changes to that list show
         * through getList.
         */
        public void setList(List<ErShouGoodsBean> list) {
            this.list = list;
        }

        public static class ErShouGoodsBean {

            private String id;
            private String title;
            /**
             * The price is kept as text exactly as received; nothing here parses or formats it.
             */
            private String price;
            private String picture;
            private String name;
            private String communityName;
            private String nickName;
            private String headPortrait;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCommunityName() {
                return communityName;
            }

            public void setCommunityName(String communityName) {
                this.communityName = communityName;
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
        }
    }
}
