/*
 * Assigns the three views of WOrdersFragment from an inflated layout and clears them again. The
 * constructor looks up each id in source and casts it to the field's type, and ButterKnife's
 * findRequiredViewAsType throws if a view is absent. unbind nulls the fields and the stored
 * target, so calling it a second time throws IllegalStateException.
 */
package com.norsalia.users.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class WOrdersFragment_ViewBinding<T extends WOrdersFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WOrdersFragment_ViewBinding(T target, View source) {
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
