/*
 * Binds the two views of PddOrdersFragment from its inflated layout, failing if either id is
 * missing or has the wrong type, and unbind nulls them again.
 */
package com.norsalia.users.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.norsalia.users.R;

public class PddOrdersFragment_ViewBinding<T extends PddOrdersFragment> implements Unbinder {
  protected T target;

  public PddOrdersFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", CommonTabLayout.class);
    target.ordersVp = Utils.findRequiredViewAsType(source, R.id.orders_vp, "field 'ordersVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderTab = null;
    target.ordersVp = null;

    this.target = null;
  }
}
