/*
 * Butter Knife view binder for PropertyFeeOrderListFragment. The constructor finds the list, the
 * refresh layout and the error layout in the inflated view by id and assigns them to the
 * fragment's package-visible fields. unbind clears those fields and may run only once.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class PropertyFeeOrderListFragment_ViewBinding<T extends PropertyFeeOrderListFragment> implements Unbinder {
    protected T target;

    public PropertyFeeOrderListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup requires the id to exist with the given type, and the quoted field name is
        // used in the failure message if it does not.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshView = null;
        target.errorLayout = null;
    }
}
