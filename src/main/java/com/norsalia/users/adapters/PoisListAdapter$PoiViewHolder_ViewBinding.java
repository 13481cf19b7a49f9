/*
 * Fills PoisListAdapter.PoiViewHolder's title text and divider fields from an inflated row,
 * failing if either id is missing. unbind nulls both fields and drops the holder, and a second
 * unbind throws because the target is already null.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PoisListAdapter$PoiViewHolder_ViewBinding<T extends PoisListAdapter.PoiViewHolder> implements Unbinder {
    protected T target;

    public PoisListAdapter$PoiViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.poinameTv = Utils.findRequiredViewAsType(source, R.id.poiname_tv, "field 'poinameTv'", TextView.class);
        target.poiFg = Utils.findRequiredView(source, R.id.poi_fg, "field 'poiFg'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.poinameTv = null;
        target.poiFg = null;

        this.target = null;
    }
}
