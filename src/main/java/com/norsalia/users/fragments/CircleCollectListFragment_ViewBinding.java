/*
 * Binds CircleCollectListFragment's four view fields to its inflated layout and clears them on
 * unbind. The fragment uses contentAll as the content view that errorLayoutAll switches against.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class CircleCollectListFragment_ViewBinding<T extends CircleCollectListFragment> implements Unbinder {
  protected T target;

  public CircleCollectListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The field appriseRv is looked up under the id recyclerView. A missing id or a wrong view
    // type throws an exception naming the field.
    target.appriseRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'appriseRv'", RecyclerView.class);
    target.refreshSv = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'refreshSv'", SpringView.class);
    target.errorLayoutAll = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayoutAll'", DefineErrorLayout.class);
    target.contentAll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only one unbind is allowed per binding; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appriseRv = null;
    target.refreshSv = null;
    target.errorLayoutAll = null;
    target.contentAll = null;

    this.target = null;
  }
}
