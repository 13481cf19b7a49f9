/*
 * Wraps one GoodsBean in a single object; the reference is kept as passed in and can be replaced
 * through the setter.
 */
package com.norsalia.users.event;

import com.norsalia.users.beans.GoodsBean;

public class DetailDialogToSpecDialogEvent {
    private GoodsBean detail;

    public DetailDialogToSpecDialogEvent(GoodsBean detail) {
        this.detail = detail;
    }

    public GoodsBean getDetail() {
        return detail;
    }

    public void setDetail(GoodsBean detail) {
        this.detail = detail;
    }
}
