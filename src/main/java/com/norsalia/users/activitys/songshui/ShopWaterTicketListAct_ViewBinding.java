/*
 * Links the four view fields of ShopWaterTicketListAct to views in its layout by id. A view that
 * is missing or of the wrong type fails with a message naming the field, and unbind nulls every
 * field again.
 */
package com.norsalia.users.activitys.songshui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class ShopWaterTicketListAct_ViewBinding<T extends ShopWaterTicketListAct> implements Unbinder {
    protected T target;

    public ShopWaterTicketListAct_ViewBinding(T target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rvTickets = Utils.findRequiredViewAsType(source, R.id.rvTickets, "field 'rvTickets'", RecyclerView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", DefineErrorLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so unbinding works once per
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.backIv = null;
        target.titleTv = null;
        target.rvTickets = null;
        target.errorLayout = null;

        this.target = null;
    }
}
