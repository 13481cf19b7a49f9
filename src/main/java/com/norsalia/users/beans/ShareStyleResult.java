/*
 * Wraps a title, a text and a picture string in a nested result, added on top of the inherited
 * reply fields.
 */
package com.norsalia.users.beans;

/**
 * How an errand order is shared: title, text and picture.
 */
public class ShareStyleResult extends com.norsalia.users.beans.ResultBean {

    /**
     * The nested type is named ShareStyleBean, not ResultBean, so here the simple name ResultBean
     * would still mean the superclass.
     */
    private ShareStyleBean result;

    public ShareStyleBean getResult() {
        return result;
    }

    public void setResult(ShareStyleBean result) {
        this.result = result;
    }

    public static class ShareStyleBean {

        private String shareTitle;
        private String shareDesc;
        /**
         * sharePic is a string, so whatever loads the picture gets it as text and must cope with
         * null.
         */
        private String sharePic;

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }
    }
}
