/*
 * Binds a BmhyFragment's three view fields to views in its inflated layout, and clears them again
 * on unbind.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class BmhyFragment_ViewBinding<T extends BmhyFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an exception that names the field if the id is missing from source or
   * the view has a different type, so a layout change shows up at bind time.
   */
  public BmhyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bmhy_rv, "field 'recyclerView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.refreshSv = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'refreshSv'", SpringView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.errorLayout = null;
    target.refreshSv = null;

    this.target = null;
  }
}
