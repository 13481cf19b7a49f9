/*
 * Reply that adds a single MessageBean result field to what ResultBean provides.
 */
package com.norsalia.users.beans;

public class MessageDetailResult extends ResultBean {

    private MessageBean result;

    public MessageBean getResult() {
        return result;
    }

    public void setResult(MessageBean result) {
        this.result = result;
    }
}
