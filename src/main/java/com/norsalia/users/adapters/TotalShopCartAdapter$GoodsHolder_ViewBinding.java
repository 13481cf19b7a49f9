/*
 * Binds the five views of one goods row in the total cart onto a GoodsHolder when its constructor
 * calls ButterKnife.bind: picture, name, option text, quantity and price. unbind nulls them again.
 * Each lookup fails with an exception carrying the quoted field description if the row layout
 * lacks that id or holds a different view type there.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class TotalShopCartAdapter$GoodsHolder_ViewBinding<T extends TotalShopCartAdapter.GoodsHolder> implements Unbinder {
  protected T target;

  public TotalShopCartAdapter$GoodsHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.goodsPicIv = Utils.findRequiredViewAsType(source, R.id.goodsPicIv, "field 'goodsPicIv'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsNameTv, "field 'goodsNameTv'", TextView.class);
    target.skuNameTv = Utils.findRequiredViewAsType(source, R.id.skuNameTv, "field 'skuNameTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsPicIv = null;
    target.goodsNameTv = null;
    target.skuNameTv = null;
    target.countTv = null;
    target.priceTv = null;

    this.target = null;
  }
}
