/*
 * Binds eight views found under a source view into fields of a HomePageBargainGroupFragment, then
 * clears them again. The constructor looks up each view by resource id and casts it to the field's
 * type. unbind nulls those same fields and drops the stored target, so it works once per binding.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.tools.MaxRecyclerView;

public class HomePageBargainGroupFragment_ViewBinding<T extends HomePageBargainGroupFragment> implements Unbinder {
  protected T target;

  public HomePageBargainGroupFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source, with the quoted field description naming
    // the field in the error.
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", MaxRecyclerView.class);
    target.homeSpringView = Utils.findRequiredViewAsType(source, R.id.home_spring_view, "field 'homeSpringView'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_sort0 = Utils.findRequiredViewAsType(source, R.id.tv_sort0, "field 'tv_sort0'", TextView.class);
    target.tv_sort1 = Utils.findRequiredViewAsType(source, R.id.tv_sort1, "field 'tv_sort1'", TextView.class);
    target.tv_sort2 = Utils.findRequiredViewAsType(source, R.id.tv_sort2, "field 'tv_sort2'", TextView.class);
    target.lin_ll = Utils.findRequiredViewAsType(source, R.id.lin_ll, "field 'lin_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the last step nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Nulling each field lets the views be released while the fragment lives on.
    target.contentLl = null;
    target.list_rv = null;
    target.homeSpringView = null;
    target.recyclerview = null;
    target.tv_sort0 = null;
    target.tv_sort1 = null;
    target.tv_sort2 = null;
    target.lin_ll = null;

    // Clearing target releases the fragment reference and marks this binding as spent.
    this.target = null;
  }
}
