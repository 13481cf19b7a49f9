/*
 * Connects one order-list row holder to the views of its inflated row. The constructor finds each
 * view by id and stores it in the matching holder field, and unbind sets all of those fields back
 * to null. ButterKnife.bind in the holder's constructor creates one binding per row, and that
 * binding can be unbound only once.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.ui.CountTimerTextView;

public class RunOrderListAdapter$TOrderListViewHolder_ViewBinding<T extends RunOrderListAdapter.TOrderListViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public RunOrderListAdapter$TOrderListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class;
    // the quoted field name only labels that error.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", RoundedImageView.class);
    target.goodsnameTv = Utils.findRequiredViewAsType(source, R.id.goodsname_tv, "field 'goodsnameTv'", TextView.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
    target.goodsnumTv = Utils.findRequiredViewAsType(source, R.id.goodsnum_tv, "field 'goodsnumTv'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", CountTimerTextView.class);
    target.relPay = Utils.findRequiredViewAsType(source, R.id.rel_pay, "field 'relPay'", RelativeLayout.class);
    target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", LinearLayout.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    // The spacer is bound as a plain View, so no type check is made for it.
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    target.payLl = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'payLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and fails here instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopName = null;
    target.tvState = null;
    target.goodsImg = null;
    target.goodsnameTv = null;
    target.totalMoneyTv = null;
    target.goodsnumTv = null;
    target.tvPrice = null;
    target.tvDistance = null;
    target.tvPay = null;
    target.relPay = null;
    target.linItem = null;
    target.linTop = null;
    target.space = null;
    target.payLl = null;

    // Dropping the holder reference is what makes any later unbind call throw.
    this.target = null;
  }
}
