/*
 * Wires an ActivityViewHolder's three views from its item layout and later clears them, as a
 * ButterKnife Unbinder. The constructor looks up each view by ID and expected type, and unbind()
 * nulls the same fields and drops the stored target.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class WOrderDetaiLGoodsListAdapter$ActivityViewHolder_ViewBinding<T extends WOrderDetaiLGoodsListAdapter.ActivityViewHolder> implements Unbinder {
    protected T target;

    public WOrderDetaiLGoodsListAdapter$ActivityViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.activityImg = Utils.findRequiredViewAsType(source, R.id.activity_img, "field 'activityImg'", ImageView.class);
        target.activityDescTv = Utils.findRequiredViewAsType(source, R.id.activity_desc_tv, "field 'activityDescTv'", TextView.class);
        target.discountMoneryTv = Utils.findRequiredViewAsType(source, R.id.discount_monery_tv, "field 'discountMoneryTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After the first unbind the target is null, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.activityImg = null;
        target.activityDescTv = null;
        target.discountMoneryTv = null;

        this.target = null;
    }
}
