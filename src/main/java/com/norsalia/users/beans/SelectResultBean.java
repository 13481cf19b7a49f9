/*
 * Wraps the list of label groups in a nested result on top of the inherited reply fields; the list
 * stays null until set.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The label groups of a publishing form.
 */
public class SelectResultBean extends com.norsalia.users.beans.ResultBean {

    /**
     * ResultBean here means the nested class below, which is why the superclass is written in
     * full.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<SelectParentBean> list;

        public List<SelectParentBean> getList() {
            return list;
        }

        public void setList(List<SelectParentBean> list) {
            this.list = list;
        }
    }
}
