/*
 * Binds a MealGoodsListViewHolder's name text and type icon to their views by id and clears them
 * again on unbind.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class InputHintListAdapter$MealGoodsListViewHolder_ViewBinding<T extends InputHintListAdapter.MealGoodsListViewHolder> implements Unbinder {
  protected T target;

  public InputHintListAdapter$MealGoodsListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or of another type, so item_input_hint must
    // contain both views.
    target.goodsnameTv = Utils.findRequiredViewAsType(source, R.id.goodsname_tv, "field 'goodsnameTv'", TextView.class);
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'typeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled below after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsnameTv = null;
    target.typeIv = null;

    this.target = null;
  }
}
