/*
 * Fills the two text fields of a price-tier row holder by id and clears them again on unbind,
 * which may run only once.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class RunPriceInfoAdapter$TOrderListViewHolder_ViewBinding<T extends RunPriceInfoAdapter.TOrderListViewHolder>
        implements Unbinder {
    protected T target;

    public RunPriceInfoAdapter$TOrderListViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view is not a TextView.
        target.Tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'Tv_distance'", TextView.class);
        target.Tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'Tv_price'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.Tv_distance = null;
        target.Tv_price = null;

        this.target = null;
    }
}
