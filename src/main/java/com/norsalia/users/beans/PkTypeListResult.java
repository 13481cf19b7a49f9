/*
 * Wraps the PkTypeBean list under the shared reply base. The nested ResultBean shadows the base's
 * simple name within this file.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * The pin-tuan goods categories.
 */
public class PkTypeListResult extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<PkTypeBean> list;

        public List<PkTypeBean> getList() {
            return list;
        }

        public void setList(List<PkTypeBean> list) {
            this.list = list;
        }
    }
}
