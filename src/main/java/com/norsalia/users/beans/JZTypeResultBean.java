/*
 * Holds the home-service category list under a result field added to the inherited fields; each
 * entry pairs an id and name with a picture string, all stored as given without checks.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The home-service categories.
 */
public class JZTypeResultBean extends com.norsalia.users.beans.ResultBean {

    /**
     * Typed as the nested ResultBean, which shadows the same-named superclass within this body.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * typeId is a string, so comparing ids needs equals rather than ==.
             */
            private String typeId;
            private String typeName;
            private String picture;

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

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }
        }
    }
}
