/*
 * Wraps a list of MessageBean rows inside a nested ResultBean reached through getResult. Either
 * level may be null if never set, so callers check both before iterating.
 */
package com.norsalia.users.beans;

import java.util.List;

/**
 * A page of the user's messages.
 */
public class MessageListResult extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<MessageBean> list;

        public List<MessageBean> getList() {
            return list;
        }

        public void setList(List<MessageBean> list) {
            this.list = list;
        }
    }
}
