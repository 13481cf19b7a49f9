/*
 * Binds the fragment's three views from the inflated layout and clears them again on unbind.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class WAppriseOrderListFragment_ViewBinding<T extends WAppriseOrderListFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing or the view has another type.
   */
  public WAppriseOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ordersRv = Utils.findRequiredViewAsType(source, R.id.orders_rv, "field 'ordersRv'", RecyclerView.class);
    target.refreshSv = Utils.findRequiredViewAsType(source, R.id.refresh_sv, "field 'refreshSv'", SpringView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can be called only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordersRv = null;
    target.refreshSv = null;
    target.errorLayout = null;
  }
}
