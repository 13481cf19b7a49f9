/*
 * Fills the order screen's tab strip and pager fields from the inflated view, failing at once if
 * order_tab or orders_vp is missing or has the wrong type. unbind sets both fields to null and may
 * run only once; a second call throws IllegalStateException.
 */
package com.norsalia.users.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.norsalia.users.R;

public class TaoBaoOrderListFragment_ViewBinding<T extends TaoBaoOrderListFragment> implements Unbinder {
    protected T target;

    public TaoBaoOrderListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", CommonTabLayout.class);
        target.ordersVp = Utils.findRequiredViewAsType(source, R.id.orders_vp, "field 'ordersVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.orderTab = null;
        target.ordersVp = null;

        this.target = null;
    }

}
