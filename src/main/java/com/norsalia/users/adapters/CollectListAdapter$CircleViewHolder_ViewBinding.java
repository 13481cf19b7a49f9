/*
 * Connects a CircleViewHolder to the views of its row: the constructor looks up each id in the row
 * view and stores it in the matching holder field, cast to that field's type. unbind clears those
 * fields again. A lookup throws an exception naming the field when the layout lacks the id or
 * holds a view of another type.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class CollectListAdapter$CircleViewHolder_ViewBinding<T extends CollectListAdapter.CircleViewHolder> implements Unbinder {
  protected T target;

  public CollectListAdapter$CircleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.roundedImageView, "field 'roundedImageView'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.desc_tv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.company_tv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'company_tv'", TextView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.roundedImageView = null;
    target.name_tv = null;
    target.desc_tv = null;
    target.price_tv = null;
    target.company_tv = null;
    target.money_tv = null;

    this.target = null;
  }
}
