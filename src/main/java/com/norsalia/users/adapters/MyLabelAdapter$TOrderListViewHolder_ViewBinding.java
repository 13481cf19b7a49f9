package com.norsalia.users.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

/**
 * ButterKnife binding that fills tv_Name, rel_Close and rel_label from item_label by id.
 */
public class MyLabelAdapter$TOrderListViewHolder_ViewBinding<T extends MyLabelAdapter.TOrderListViewHolder> implements Unbinder {
  protected T target;

  public MyLabelAdapter$TOrderListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type.
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_Name'", TextView.class);
    target.rel_Close = Utils.findRequiredViewAsType(source, R.id.rel_close, "field 'rel_Close'", RelativeLayout.class);
    target.rel_label = Utils.findRequiredViewAsType(source, R.id.rel_label, "field 'rel_label'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_Name = null;
    target.rel_Close = null;
    target.rel_label = null;

    this.target = null;
  }
}
