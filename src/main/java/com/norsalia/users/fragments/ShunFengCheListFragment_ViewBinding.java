/*
 * Butter Knife binding for ShunFengCheListFragment. The constructor looks up seven views by id in
 * the inflated layout and writes them into the fragment's @BindView fields, and unbind clears
 * those fields and the target reference. findRequiredViewAsType throws when an id is absent or the
 * view is not of the expected class, so the layout must provide all seven before initData uses
 * them. Calling unbind a second time throws IllegalStateException because target is already null
 * after the first call.
 */
package com.norsalia.users.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class ShunFengCheListFragment_ViewBinding<T extends ShunFengCheListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShunFengCheListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.nearRb = Utils.findRequiredViewAsType(source, R.id.near_rb, "field 'nearRb'", RadioButton.class);
    target.newRb = Utils.findRequiredViewAsType(source, R.id.new_rb, "field 'newRb'", RadioButton.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.filterRg = Utils.findRequiredViewAsType(source, R.id.filter_rg, "field 'filterRg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nearRb = null;
    target.newRb = null;
    target.rv = null;
    target.errorLayout = null;
    target.rootLl = null;
    target.refreshView = null;
    target.filterRg = null;

    this.target = null;
  }
}
