/*
 * Binds the refresh layout, recycler view and empty-state text of a MyParkingApplyListFragment
 * from its inflated layout, and clears them on unbind. initView and finishLoad read these fields,
 * so they must be bound before either runs.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;

public class MyParkingApplyListFragment_ViewBinding<T extends MyParkingApplyListFragment> implements Unbinder {
  protected T target;

  public MyParkingApplyListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.parking_apply_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.parking_apply_rv, "field 'recyclerView'", RecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.parking_apply_empty_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyTv = null;

    this.target = null;
  }
}
