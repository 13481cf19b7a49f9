package com.norsalia.users.beans;

/**
 * The tabs of the home search result screen; types lists the tab kinds, comma separated.
 */
public class TabsListResult extends com.norsalia.users.beans.ResultBean {

    private TabsBean result;

    public TabsBean getResult() {
        return result;
    }

    public void setResult(TabsBean result) {
        this.result = result;
    }

    public static class TabsBean {

        /**
         * Splitting "a,b" on "," gives two tab kinds. With String.split, an empty string still
         * gives one empty entry.
         */
        private String types;

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }
    }
}
