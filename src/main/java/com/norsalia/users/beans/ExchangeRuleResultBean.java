/*
 * Carries the reply that lists exchangeable coupons: a result wrapper whose list holds
 * ExchangeBean items, with both levels null until set.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The coupons that points can be exchanged for.
 */
public class ExchangeRuleResultBean extends com.norsalia.users.beans.ResultBean {

    /**
     * Typed as the nested ResultBean below, not the base class named in full in the extends
     * clause.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ExchangeBean> list;

        public List<ExchangeBean> getList() {
            return list;
        }

        public void setList(List<ExchangeBean> list) {
            this.list = list;
        }
    }
}
