/*
 * Binds the eight views of a shop card in the total cart onto a ShopHolder when its constructor
 * calls ButterKnife.bind, and nulls them on unbind. The binding must finish before the holder's
 * constructor registers its listeners, since those calls use the fields set here. Each required
 * lookup throws if the card layout lacks the id or holds another view type there.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.ui.ExpandLinearLayout;

public class TotalShopCartAdapter$ShopHolder_ViewBinding<T extends TotalShopCartAdapter.ShopHolder> implements Unbinder {
  protected T target;

  public TotalShopCartAdapter$ShopHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shopNameTv, "field 'shopNameTv'", TextView.class);
    target.clearIv = Utils.findRequiredViewAsType(source, R.id.clearIv, "field 'clearIv'", ImageView.class);
    // Cast to the app's ExpandLinearLayout, so the card layout must use that class for this id.
    target.goodsListExpandLayout = Utils.findRequiredViewAsType(source, R.id.goodsListExpandLayout, "field 'goodsListExpandLayout'", ExpandLinearLayout.class);
    target.expandTipTv = Utils.findRequiredViewAsType(source, R.id.expandTipTv, "field 'expandTipTv'", TextView.class);
    target.expandOperateLayout = Utils.findRequiredViewAsType(source, R.id.expandOperateLayout, "field 'expandOperateLayout'", FrameLayout.class);
    target.needMoneyTv = Utils.findRequiredViewAsType(source, R.id.needMoneyTv, "field 'needMoneyTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.totalPriceTv, "field 'totalPriceTv'", TextView.class);
    target.settlementTv = Utils.findRequiredViewAsType(source, R.id.settlementTv, "field 'settlementTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopNameTv = null;
    target.clearIv = null;
    target.goodsListExpandLayout = null;
    target.expandTipTv = null;
    target.expandOperateLayout = null;
    target.needMoneyTv = null;
    target.totalPriceTv = null;
    target.settlementTv = null;

    this.target = null;
  }
}
