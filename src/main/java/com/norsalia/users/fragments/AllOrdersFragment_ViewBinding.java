package com.norsalia.users.fragments;

// The binding class that ButterKnife looks up by name for AllOrdersFragment, whose three view fields
// carry no annotations; it uses the same layout and ids as WOrdersFragment_ViewBinding.

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

/**
 * Binds the three view fields of AllOrdersFragment from fragment_tuangou_order; each lookup throws
 * if its id is missing.
 */
public class AllOrdersFragment_ViewBinding<T extends AllOrdersFragment> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread. A lookup also throws when the view has a type other than the field's.
   */
  @UiThread
  public AllOrdersFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SmartRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the fragment holding no views after unbinding.
    target.orderList = null;
    target.springView = null;
    target.errorLayout = null;

    // Clearing target makes any later unbind fail fast.
    this.target = null;
  }
}
