/*
 * Looks up orderTab and orderPager by id in BargainOrderListFragment's inflated layout and throws
 * if either is missing or of the wrong type. unbind sets both back to null and can run only once,
 * because a second call throws.
 */
package com.norsalia.users.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.norsalia.users.R;

public class BargainOrderListFragment_ViewBinding<T extends BargainOrderListFragment> implements Unbinder {
  protected T target;

  public BargainOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", CommonTabLayout.class);
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'orderPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderTab = null;
    target.orderPager = null;

    this.target = null;
  }
}
