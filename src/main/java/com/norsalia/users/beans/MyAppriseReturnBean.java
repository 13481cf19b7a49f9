/*
 * Wraps a page of UserAppriseBean rows in a nested ResultBean. The list is declared as ArrayList,
 * so a setter call must pass that concrete type and a mapper must build one.
 */
package com.norsalia.users.beans;

import java.util.ArrayList;

/**
 * A page of the user's own reviews.
 */
public class MyAppriseReturnBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private ArrayList<UserAppriseBean> list;

        public ArrayList<UserAppriseBean> getList() {
            return list;
        }

        public void setList(ArrayList<UserAppriseBean> list) {
            this.list = list;
        }
    }
}
