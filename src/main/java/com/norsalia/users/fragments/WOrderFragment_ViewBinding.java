/*
 * Binds the tab layout and the ViewPager of WOrderFragment by id, throwing if either is missing or
 * of the wrong type, and clears both on unbind.
 */
package com.norsalia.users.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.norsalia.users.R;

public class WOrderFragment_ViewBinding<T extends WOrderFragment> implements Unbinder {
  protected T target;

  public WOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", CommonTabLayout.class);
    target.ordersVp = Utils.findRequiredViewAsType(source, R.id.orders_vp, "field 'ordersVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTab = null;
    target.ordersVp = null;
  }
}
