/*
 * Connects the floor screen's back icon, title text and floor list to SelectFloorAct's fields, and
 * sets them back to null on unbind.
 */
package com.norsalia.users.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class SelectFloorAct_ViewBinding<T extends SelectFloorAct> implements Unbinder {
    protected T target;

    /**
     * Each lookup requires its id in source with the matching view type; otherwise Utils throws
     * and names the field.
     */
    @UiThread
    public SelectFloorAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rvFloor = Utils.findRequiredViewAsType(source, R.id.rv_floor, "field 'rvFloor'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIv = null;
        target.titleTv = null;
        target.rvFloor = null;

        this.target = null;
    }
}
