/*
 * Connects SearchListTwoFragment's fields to views inside the inflated layout and clears them
 * again on unbind.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;

public class SearchListTwoFragment_ViewBinding<T extends SearchListTwoFragment> implements Unbinder {
  protected T target;

  public SearchListTwoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has a different type.
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", RecyclerView.class);
    target.refreshSv = Utils.findRequiredViewAsType(source, R.id.refresh_sv, "field 'refreshSv'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchRv = null;
    target.refreshSv = null;

    this.target = null;
  }
}
