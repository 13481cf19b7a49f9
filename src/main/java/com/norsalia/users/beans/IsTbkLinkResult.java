/*
 * Holds the inherited result part plus an IsTbkBean with one popup flag string.
 */
package com.norsalia.users.beans;

public class IsTbkLinkResult extends ResultBean {

    private IsTbkBean result;

    public IsTbkBean getResult() {
        return result;
    }

    public void setResult(IsTbkBean result) {
        this.result = result;
    }

    public static class IsTbkBean {

        /**
         * Starts as an empty string, so the getter returns non-null unless setIsTbkPopup(null) is
         * called.
         */
        private String isTbkPopup="";

        public String getIsTbkPopup() {
            return isTbkPopup;
        }

        public void setIsTbkPopup(String isTbkPopup) {
            this.isTbkPopup = isTbkPopup;
        }
    }
}
