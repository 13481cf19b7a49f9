/*
 * Holds a group shop search response: the inherited result part plus a nested ResultBean with two
 * lists of GroupListBean.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The superclass is fully qualified because, inside this file, ResultBean names the nested class.
 */
public class GroupSearchShopResult extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Both lists are kept by reference and are null when never set.
         */
        private List<GroupListBean> oneList;
        private List<GroupListBean> twoList;

        public List<GroupListBean> getOneList() {
            return oneList;
        }

        public void setOneList(List<GroupListBean> oneList) {
            this.oneList = oneList;
        }

        public List<GroupListBean> getTwoList() {
            return twoList;
        }

        public void setTwoList(List<GroupListBean> twoList) {
            this.twoList = twoList;
        }
    }
}
