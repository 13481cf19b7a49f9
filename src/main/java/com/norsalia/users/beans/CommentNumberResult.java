/*
 * Maps a reply whose result carries review totals per category as text. The nested
 * CommentNumberBean holds six counts, and getResult returns the same object that was set.
 */
package com.norsalia.users.beans;

/**
 * How many reviews of each kind a pin-tuan goods has.
 */
public class CommentNumberResult extends com.norsalia.users.beans.ResultBean {

    private CommentNumberBean result;

    public CommentNumberBean getResult() {
        return result;
    }

    public void setResult(CommentNumberBean result) {
        this.result = result;
    }

    public static class CommentNumberBean {

        /**
         * All six counts are Strings and stay null when missing, so a label built by concatenation
         * shows "null" unless checked first. Numeric use needs Integer.parseInt, which throws on
         * null or on anything other than digits.
         */
        private String allCount;
        private String goodCount;
        private String comCount;
        private String badCount;
        private String picCount;
        private String secondCount;

        /**
         * Nothing here checks that allCount equals the sum of the other counts. Each count is
         * stored exactly as received.
         */
        public String getAllCount() {
            return allCount;
        }

        public void setAllCount(String allCount) {
            this.allCount = allCount;
        }

        public String getGoodCount() {
            return goodCount;
        }

        public void setGoodCount(String goodCount) {
            this.goodCount = goodCount;
        }

        public String getComCount() {
            return comCount;
        }

        public void setComCount(String comCount) {
            this.comCount = comCount;
        }

        public String getBadCount() {
            return badCount;
        }

        public void setBadCount(String badCount) {
            this.badCount = badCount;
        }

        public String getPicCount() {
            return picCount;
        }

        public void setPicCount(String picCount) {
            this.picCount = picCount;
        }

        public String getSecondCount() {
            return secondCount;
        }

        public void setSecondCount(String secondCount) {
            this.secondCount = secondCount;
        }
    }
}
