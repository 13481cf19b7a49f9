/*
 * Assigns MyPublicFragment's list and error views from the inflated layout by id, with
 * findRequiredViewAsType throwing if a view is missing or of another type; unbind nulls both
 * fields and drops the target.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class MyPublicFragment_ViewBinding<T extends MyPublicFragment> implements Unbinder {
  protected T target;

  public MyPublicFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.sayList = Utils.findRequiredViewAsType(source, R.id.say_list, "field 'sayList'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sayList = null;
    target.errorLayout = null;

    this.target = null;
  }
}
