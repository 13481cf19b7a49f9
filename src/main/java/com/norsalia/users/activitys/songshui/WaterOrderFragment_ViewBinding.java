/*
 * Binds the order fragment's tab strip (order_tab) and pager (orders_vp) from a View onto the
 * target's orderTab and orderPager fields, and clears both on unbind.
 */
package com.norsalia.users.activitys.songshui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.norsalia.users.R;

public class WaterOrderFragment_ViewBinding<T extends WaterOrderFragment> implements Unbinder {
  protected T target;

  public WaterOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", CommonTabLayout.class);
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.orders_vp, "field 'orderPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so unbind must be called once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderTab = null;
    target.orderPager = null;

    this.target = null;
  }
}
