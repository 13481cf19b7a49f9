/*
 * Wraps the sub-category list of one Taobao category under the shared response fields. Each
 * ListBean row holds a type id, a code, a display name and a picture, all as text.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The sub-categories of a Taobao category.
 */
public class TaoBaoSecondTypeResultBean extends com.norsalia.users.beans.ResultBean {

    /**
     * Here the simple name ResultBean means the nested class, which shadows the superclass of the
     * same name written in full above.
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
         * The list may be null or empty, and any row field may be null; nothing here checks them.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String typeId;
            private String code;
            private String name;
            private String picture;

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }
        }
    }
}
