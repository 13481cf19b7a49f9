/*
 * Wraps one page of top-ups. The outer class inherits the package ResultBean, and its result field
 * is the nested ResultBean, which holds an int page count and a list of ChargeBean rows.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A page of balance top-ups; count is the number of pages.
 */
public class ChargeRecordResultBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * A primitive int, so it reads 0 when never set.
         */
        private int count;
        private List<ChargeBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ChargeBean> getList() {
            return list;
        }

        public void setList(List<ChargeBean> list) {
            this.list = list;
        }
    }
}
