/*
 * Carries the reply that lists second-hand goods categories: a result wrapper (ListBean) whose
 * list holds one ErShouTypeBean per category, each with a typeId, name and icon. All fields start
 * null and are only set and read through the plain accessors.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The second-hand goods categories; the screens also add their own (latest, nearby, more).
 */
public class ErShouTypeListResult extends com.norsalia.users.beans.ResultBean {

    /**
     * ListBean is the nested wrapper below. Both it and its list are null until set, so reading
     * getResult().getList() can meet null at either step.
     */
    private ListBean result;

    public ListBean getResult() {
        return result;
    }

    public void setResult(ListBean result) {
        this.result = result;
    }

    public static class ListBean {

        private List<ErShouTypeBean> list;

        public List<ErShouTypeBean> getList() {
            return list;
        }

        public void setList(List<ErShouTypeBean> list) {
            this.list = list;
        }

        public static class ErShouTypeBean {

            private String typeId;
            private String name;
            private String icon;

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
