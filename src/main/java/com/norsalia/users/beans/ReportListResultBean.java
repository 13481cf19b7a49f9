/*
 * Wraps a list of reason strings in a nested result object, added on top of the inherited reply
 * fields; both result and its list stay null until set.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The report (or error) reasons the user can choose from.
 */
public class ReportListResultBean extends com.norsalia.users.beans.ResultBean {

    /**
     * Inside this class the simple name ResultBean means the nested class below, which is why the
     * superclass is written with its full package name.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<String> list;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
