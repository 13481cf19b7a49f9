/*
 * Binds a MealGoodsListViewHolder's name, price and quantity text views by id and clears them on
 * unbind.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class MealGoodsListAdapter$MealGoodsListViewHolder_ViewBinding<T extends MealGoodsListAdapter.MealGoodsListViewHolder> implements Unbinder {
  protected T target;

  public MealGoodsListAdapter$MealGoodsListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if item_meal_goods_detail lacks that id or the view is not a TextView.
    target.goodsnameTv = Utils.findRequiredViewAsType(source, R.id.goodsname_tv, "field 'goodsnameTv'", TextView.class);
    target.goodspriceTv = Utils.findRequiredViewAsType(source, R.id.goodsprice_tv, "field 'goodspriceTv'", TextView.class);
    target.goodsnumTv = Utils.findRequiredViewAsType(source, R.id.goodsnum_tv, "field 'goodsnumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All three fields are nulled so the holder stops referencing the views.
    target.goodsnameTv = null;
    target.goodspriceTv = null;
    target.goodsnumTv = null;

    this.target = null;
  }
}
