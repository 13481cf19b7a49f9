/*
 * Groups the detail beans of one you-xuan goods under a ResultBean that holds no fields itself.
 * GoodsInfoBean and ServiceListBean do not refer to each other. Both only store and return what
 * they are given.
 */
package com.norsalia.users.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A you-xuan goods: GoodsInfoBean is the goods (handed to the number dialog as a Serializable
 * argument; limitedNumber "-1" means no limit), ServiceListBean one service note.
 */
public class YGoodsDetailResult {

    public static class ResultBean {

        /**
         * Serializable lets this bean travel as an argument. Every field must stay serializable
         * too: the Strings are, and the list is only if the List implementation set here is.
         */
        public static class GoodsInfoBean implements Serializable {

            private String price;
            /**
             * The limit is held as text, so compare it with "-1" before parsing it as a count.
             */
            private String limitedNumber;
            private List<String> pictureList;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getLimitedNumber() {
                return limitedNumber;
            }

            public void setLimitedNumber(String limitedNumber) {
                this.limitedNumber = limitedNumber;
            }

            /**
             * Returns the stored list itself, so changes made through it show in this bean. It is
             * null until set.
             */
            public List<String> getPictureList() {
                return pictureList;
            }

            public void setPictureList(List<String> pictureList) {
                this.pictureList = pictureList;
            }
        }

        /**
         * A service note is a plain title and content pair. It is not Serializable, unlike
         * GoodsInfoBean.
         */
        public static class ServiceListBean {

            private String title;
            private String content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
