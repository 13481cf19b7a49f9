package com.norsalia.users.beans;

/**
 * The promotion links of a Pinduoduo goods: the web link, the short mobile link and the WeChat
 * mini-program link.
 */
public class PddShareUrlBean extends com.norsalia.users.beans.ResultBean {

    /**
     * ResultBean here is the nested type, not the base class named in full above.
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
         * Each link is set on its own, and any of them may be null. Pick one that is set before
         * using it.
         */
        private String url;
        private String mobileUrl;
        private String wxUrl;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMobileUrl() {
            return mobileUrl;
        }

        public void setMobileUrl(String mobileUrl) {
            this.mobileUrl = mobileUrl;
        }

        public String getWxUrl() {
            return wxUrl;
        }

        public void setWxUrl(String wxUrl) {
            this.wxUrl = wxUrl;
        }
    }
}
