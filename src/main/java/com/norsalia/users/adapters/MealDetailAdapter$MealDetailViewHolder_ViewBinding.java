/*
 * Binds a MealDetailViewHolder's group title and nested goods list by id and clears both when
 * unbound.
 */
package com.norsalia.users.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class MealDetailAdapter$MealDetailViewHolder_ViewBinding<T extends MealDetailAdapter.MealDetailViewHolder> implements Unbinder {
  protected T target;

  public MealDetailAdapter$MealDetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mealGroupTv = Utils.findRequiredViewAsType(source, R.id.meal_group_tv, "field 'mealGroupTv'", TextView.class);
    // The nested RecyclerView must exist in item_meal_goods, or findRequiredViewAsType throws
    // while the holder is being created.
    target.goodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'goodsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mealGroupTv = null;
    target.goodsRv = null;

    this.target = null;
  }
}
