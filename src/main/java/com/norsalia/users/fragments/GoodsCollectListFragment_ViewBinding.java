/*
 * Fills GoodsCollectListFragment's four package-visible view fields from the inflated layout and
 * clears them again on unbind. The fragment calls ButterKnife.bind in onCreateView and unbind in
 * onDestroyView.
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

public class GoodsCollectListFragment_ViewBinding<T extends GoodsCollectListFragment> implements Unbinder {
  protected T target;

  public GoodsCollectListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, naming the field in
    // the message.
    target.appriseRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'appriseRv'", RecyclerView.class);
    target.refreshSv = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'refreshSv'", SpringView.class);
    target.errorLayoutAll = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayoutAll'", DefineErrorLayout.class);
    target.contentAll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appriseRv = null;
    target.refreshSv = null;
    target.errorLayoutAll = null;
    target.contentAll = null;
  }
}
