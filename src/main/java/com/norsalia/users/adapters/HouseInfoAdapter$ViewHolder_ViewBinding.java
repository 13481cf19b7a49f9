/*
 * Binds the type_tv and value_tv fields of a HouseInfoAdapter.ViewHolder to required views in the
 * row and clears them on unbind. Calling unbind a second time throws.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HouseInfoAdapter$ViewHolder_ViewBinding<T extends HouseInfoAdapter.ViewHolder> implements Unbinder {
    protected T target;

    public HouseInfoAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.type_tv = Utils.findRequiredViewAsType(source, com.norsalia.users.R.id.type_tv, "field 'type_tv'", TextView.class);
        target.value_tv = Utils.findRequiredViewAsType(source, com.norsalia.users.R.id.value_tv, "field 'value_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.type_tv = null;
        target.value_tv = null;

        this.target = null;
    }
}
