/*
 * Carries a server reply whose result holds the coupons to pick from. Inside the class body the
 * simple name ResultBean means the nested holder, so the parent type is written with its full
 * package name.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The coupons the user can pick from for a shop order.
 */
public class ChooseCashResult extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<UserCouponBo> list;

        public List<UserCouponBo> getList() {
            return list;
        }

        public void setList(List<UserCouponBo> list) {
            this.list = list;
        }
    }
}
