/*
 * Looks up the seven views of a cart row by resource id and stores them in the holder's fields,
 * cast to TextView, ImageView or LinearLayout to match each field. unbind() nulls all seven fields
 * and then the target, so a binding can be cleared only once.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class ShopCarListRecyclerAdapter$ShopCarItemHolder_ViewBinding<T extends ShopCarListRecyclerAdapter.ShopCarItemHolder> implements Unbinder {
  protected T target;

  public ShopCarListRecyclerAdapter$ShopCarItemHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each description string names the holder field, and findRequiredViewAsType uses it in the
    // error it raises when the view is missing or has the wrong type.
    target.shopcarItemGoodsName = Utils.findRequiredViewAsType(source, R.id.shopcar_item_goods_name, "field 'shopcarItemGoodsName'", TextView.class);
    target.shopcarGoodsSkuTv = Utils.findRequiredViewAsType(source, R.id.shopcar_goods_sku_tv, "field 'shopcarGoodsSkuTv'", TextView.class);
    target.shopcarItemPrice = Utils.findRequiredViewAsType(source, R.id.shopcar_item_price, "field 'shopcarItemPrice'", TextView.class);
    target.shopcarItemMinus = Utils.findRequiredViewAsType(source, R.id.shopcar_item_minus, "field 'shopcarItemMinus'", ImageView.class);
    target.shopcarItemNumber = Utils.findRequiredViewAsType(source, R.id.shopcar_item_number, "field 'shopcarItemNumber'", TextView.class);
    target.shopcarItemAdd = Utils.findRequiredViewAsType(source, R.id.shopcar_item_add, "field 'shopcarItemAdd'", ImageView.class);
    target.shopcarItemNumberLayout = Utils.findRequiredViewAsType(source, R.id.shopcar_item_number_layout, "field 'shopcarItemNumberLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null after the first unbind(), so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopcarItemGoodsName = null;
    target.shopcarGoodsSkuTv = null;
    target.shopcarItemPrice = null;
    target.shopcarItemMinus = null;
    target.shopcarItemNumber = null;
    target.shopcarItemAdd = null;
    target.shopcarItemNumberLayout = null;

    // Dropping target also lets the holder be collected even while this binding object is still
    // referenced.
    this.target = null;
  }
}
