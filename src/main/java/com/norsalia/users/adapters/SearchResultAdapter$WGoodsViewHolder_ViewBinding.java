/*
 * Binds the single divider view v1 of SearchResultAdapter.WGoodsViewHolder. setWGoods hides it
 * when isshowdview is false and reaches every other view by id through BaseViewHolder.
 */
package com.norsalia.users.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class SearchResultAdapter$WGoodsViewHolder_ViewBinding<T extends SearchResultAdapter.WGoodsViewHolder> implements Unbinder {
  protected T target;

  public SearchResultAdapter$WGoodsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v1 = null;
  }
}
