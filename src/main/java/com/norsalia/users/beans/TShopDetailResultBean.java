/*
 * Wraps a group-buy shop's activity list under the shared response fields.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A group-buy shop's activities; the order screen uses the first activity's id.
 */
public class TShopDetailResultBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * actList can be null or empty when the reply has no activities, so taking the first
         * activity's id needs both checks; get(0) on an empty list throws
         * IndexOutOfBoundsException.
         */
        private List<ActListBean> actList;

        public List<ActListBean> getActList() {
            return actList;
        }

        public void setActList(List<ActListBean> actList) {
            this.actList = actList;
        }

        public static class ActListBean {

            private String activityId;

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }
        }
    }
}
