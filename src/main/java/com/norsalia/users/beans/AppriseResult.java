/*
 * Carries the review-post reply through plain accessors. The outer class inherits the package
 * ResultBean, but a nested class is also named ResultBean, so the result field takes the nested
 * type.
 */
package com.norsalia.users.beans;

/**
 * The answer to a posted review: the points earned, the shop picture and the review as saved.
 */
public class AppriseResult extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * integral is a primitive int, so it defaults to 0 if never set and a missing value cannot
         * be told from zero.
         */
        private int integral;
        private String pic;
        /**
         * The saved review text sits one level deeper, in PingBean.content.
         */
        private PingBean ping;

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public PingBean getPing() {
            return ping;
        }

        public void setPing(PingBean ping) {
            this.ping = ping;
        }

        public static class PingBean {

            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
