/*
 * Fills ReasonListAdapter.TOrderListViewHolder's text and image fields from an inflated reason
 * row, failing if either id is missing from the layout. unbind clears both fields and drops the
 * holder reference; calling it again throws IllegalStateException because the target is already
 * null.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class ReasonListAdapter$TOrderListViewHolder_ViewBinding<T extends ReasonListAdapter.TOrderListViewHolder> implements Unbinder {
    protected T target;

    public ReasonListAdapter$TOrderListViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_Reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_Reason'", TextView.class);
        target.Img = Utils.findRequiredViewAsType(source, R.id.img, "field 'Img'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_Reason = null;
        target.Img = null;

        this.target = null;
    }
}
