/*
 * Extends ResultBean with a single SayListBean result, which is null until set.
 */
package com.norsalia.users.beans;

public class SayDetailResultBean extends ResultBean{

    private SayListBean result;

    public SayListBean getResult() {
        return result;
    }

    public void setResult(SayListBean result) {
        this.result = result;
    }


}
