/*
 * Looks up the list, refresh layout and error layout by id in the inflated view and stores them in
 * the fragment's package-visible fields. unbind clears them again. findRequiredViewAsType fails if
 * an id is missing or has the wrong type. unbind may run only once, because the stored target is
 * set to null and a second call throws IllegalStateException.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class TaoBaoMainFragment_ViewBinding<T extends TaoBaoMainFragment> implements Unbinder {
    protected T target;

    public TaoBaoMainFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", RecyclerView.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SmartRefreshLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.orderList = null;
        target.springView = null;
        target.errorLayout = null;

        this.target = null;
    }
}
