/*
 * Holds a points response: the inherited result part plus a nested ResultBean with an int total
 * and a list of JifenBean records.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The superclass is fully qualified because the nested class below takes the simple name
 * ResultBean in this file.
 */
public class JifenResultBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int myintegral;
        private List<JifenBean> list;

        public int getMyintegral() {
            return myintegral;
        }

        public void setMyintegral(int myintegral) {
            this.myintegral = myintegral;
        }

        public List<JifenBean> getList() {
            return list;
        }

        public void setList(List<JifenBean> list) {
            this.list = list;
        }

    }
}
