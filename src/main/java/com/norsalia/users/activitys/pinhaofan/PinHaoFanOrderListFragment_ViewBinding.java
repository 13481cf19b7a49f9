/*
 * Binds the fragment's list, refresh and error views from the inflated layout into its fields, and
 * clears them again on unbind.
 */
package com.norsalia.users.activitys.pinhaofan;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class PinHaoFanOrderListFragment_ViewBinding<T extends PinHaoFanOrderListFragment> implements Unbinder {
  protected T target;

  public PinHaoFanOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three.
    target.ordersRv = Utils.findRequiredViewAsType(source, R.id.orders_rv, "field 'ordersRv'", RecyclerView.class);
    target.refreshSv = Utils.findRequiredViewAsType(source, R.id.refresh_sv, "field 'refreshSv'", SpringView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ordersRv = null;
    target.refreshSv = null;
    target.errorLayout = null;

    this.target = null;
  }
}
