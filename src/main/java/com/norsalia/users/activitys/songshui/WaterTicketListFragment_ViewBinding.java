/*
 * Wires WaterTicketListFragment to its layout with ButterKnife: the constructor looks up the list,
 * the refresh layout and the error layout by id in the inflated view and assigns them to the
 * fragment's fields. unbind sets those fields back to null.
 */
package com.norsalia.users.activitys.songshui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class WaterTicketListFragment_ViewBinding<T extends WaterTicketListFragment> implements Unbinder {
  protected T target;

  public WaterTicketListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvTicket = Utils.findRequiredViewAsType(source, R.id.rvTicket, "field 'rvTicket'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", DefineErrorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here, because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvTicket = null;
    target.refreshLayout = null;
    target.errorLayout = null;

    this.target = null;
  }
}
