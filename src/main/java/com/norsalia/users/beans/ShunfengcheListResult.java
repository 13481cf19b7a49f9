/*
 * Wraps a list of ShunfengcheBean rows in a nested result on top of the inherited reply fields;
 * the list stays null until set and is returned as stored, not copied.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A page of car-pool posts.
 */
public class ShunfengcheListResult extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ShunfengcheBean> list;

        public List<ShunfengcheBean> getList() {
            return list;
        }

        public void setList(List<ShunfengcheBean> list) {
            this.list = list;
        }
    }
}
