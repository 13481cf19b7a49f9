/*
 * Butter Knife view binder for PropertyFeeOrdersFragment. The constructor finds the three tab
 * texts, their three underlines and the pager in the inflated view and assigns them to the
 * fragment's fields. unbind nulls the same seven fields and can run only once.
 */
package com.norsalia.users.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PropertyFeeOrdersFragment_ViewBinding<T extends PropertyFeeOrdersFragment> implements Unbinder {
    protected T target;

    public PropertyFeeOrdersFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.tabAllTv = Utils.findRequiredViewAsType(source, R.id.property_fee_tab_all_tv, "field 'tabAllTv'", TextView.class);
        target.tabWaitTv = Utils.findRequiredViewAsType(source, R.id.property_fee_tab_wait_tv, "field 'tabWaitTv'", TextView.class);
        target.tabDoneTv = Utils.findRequiredViewAsType(source, R.id.property_fee_tab_done_tv, "field 'tabDoneTv'", TextView.class);
        // The underlines are looked up as plain View with no type cast, which matches the View
        // type of their fields.
        target.tabAllLine = Utils.findRequiredView(source, R.id.property_fee_tab_all_line, "field 'tabAllLine'");
        target.tabWaitLine = Utils.findRequiredView(source, R.id.property_fee_tab_wait_line, "field 'tabWaitLine'");
        target.tabDoneLine = Utils.findRequiredView(source, R.id.property_fee_tab_done_line, "field 'tabDoneLine'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.property_fee_view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabAllTv = null;
        target.tabWaitTv = null;
        target.tabDoneTv = null;
        target.tabAllLine = null;
        target.tabWaitLine = null;
        target.tabDoneLine = null;
        target.viewPager = null;
    }
}
