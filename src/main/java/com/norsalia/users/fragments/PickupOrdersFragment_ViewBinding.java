/*
 * Binds the tab host's strip, scroll view and pager fields by resource id at construction and
 * clears them on unbind. Each lookup is required, so a layout missing one of the ids fails at
 * binding time.
 */
package com.norsalia.users.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PickupOrdersFragment_ViewBinding<T extends PickupOrdersFragment> implements Unbinder {
    protected T target;

    public PickupOrdersFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.pickup_order_tab_ll, "field 'tabLayout'", LinearLayout.class);
        target.tabScrollView = Utils.findRequiredViewAsType(source, R.id.pickup_order_tab_scroll, "field 'tabScrollView'", HorizontalScrollView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pickup_order_view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbind can run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.tabScrollView = null;
        target.viewPager = null;
    }
}
