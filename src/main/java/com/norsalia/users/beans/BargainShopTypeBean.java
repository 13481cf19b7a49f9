/*
 * Response listing shop types. Result carries a count, an InfoBean of three string flags exposed
 * through accessors, and ListInfo entries holding an id, name, code, parent id, level and picture.
 */
package com.norsalia.users.beans;

import java.io.Serializable;
import java.util.List;

public class BargainShopTypeBean implements Serializable {

    public String resultcode;
    public String resultdesc;
    public Result result;

    public static class Result {

        public int count;
        public InfoBean info;
        public List<ListInfo> list;

        public static class InfoBean {

            /**
             * The flags are strings, and the getters return them unchanged.
             */
            private String isShowTbkNavbar;
            private String isSearchTb;
            private String info;

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }


            public String getIsSearchTb() {
                return isSearchTb;
            }

            public void setIsSearchTb(String isSearchTb) {
                this.isSearchTb = isSearchTb;
            }

            public String getIsShowTbkNavbar() {
                return isShowTbkNavbar;
            }

            public void setIsShowTbkNavbar(String isShowTbkNavbar) {
                this.isShowTbkNavbar = isShowTbkNavbar;
            }


        }

        /**
         * The entries come as a flat list, with parentId and pkTypeLevel kept as strings; nothing
         * here nests them.
         */
        public static class ListInfo implements Serializable {

            public String typeId;
            public String name;
            public String code;
            public String parentId;
            public String pkTypeLevel;
            public String picture;

        }
    }
}
