/*
 * Wraps a takeout order's tracking steps under the shared response fields. Each TrackBean step
 * holds a time, a short status and its detail text.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The tracking steps of a takeout order.
 */
public class TrackResult extends com.norsalia.users.beans.ResultBean {

    /**
     * The simple name ResultBean here means the nested class, not the superclass written in full.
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
         * Steps are held in the order received; nothing sorts them, and the list can be null or
         * empty.
         */
        private List<TrackBean> list;

        public List<TrackBean> getList() {
            return list;
        }

        public void setList(List<TrackBean> list) {
            this.list = list;
        }

        public static class TrackBean {

            /**
             * statusTime is a String, not a date, so it is shown as given.
             */
            private String statusTime;
            private String statusDescribe;
            private String describeDetail;

            public String getStatusTime() {
                return statusTime;
            }

            public void setStatusTime(String statusTime) {
                this.statusTime = statusTime;
            }

            public String getStatusDescribe() {
                return statusDescribe;
            }

            public void setStatusDescribe(String statusDescribe) {
                this.statusDescribe = statusDescribe;
            }

            public String getDescribeDetail() {
                return describeDetail;
            }

            public void setDescribeDetail(String describeDetail) {
                this.describeDetail = describeDetail;
            }
        }
    }
}
