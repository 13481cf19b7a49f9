/*
 * Adds a ShunfengcheDetailBean result, held as-is, to the fields inherited from ResultBean.
 */
package com.norsalia.users.beans;

public class ShunfengcheDetailResult extends ResultBean {

    private ShunfengcheDetailBean result;

    public ShunfengcheDetailBean getResult() {
        return result;
    }

    public void setResult(ShunfengcheDetailBean result) {
        this.result = result;
    }

}
