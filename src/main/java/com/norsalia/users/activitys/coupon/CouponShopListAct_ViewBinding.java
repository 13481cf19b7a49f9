/*
 * Wires the activity's back button, title text, shop list and its refresh wrapper from the
 * inflated root into the activity's fields. Each view is found by id and cast to its widget type,
 * and unbind clears the same four fields.
 */
package com.norsalia.users.activitys.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;

public class CouponShopListAct_ViewBinding<T extends CouponShopListAct> implements Unbinder {
  protected T target;

  public CouponShopListAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.shopRv = Utils.findRequiredViewAsType(source, R.id.shop_rv, "field 'shopRv'", RecyclerView.class);
    target.rvSlr = Utils.findRequiredViewAsType(source, R.id.rv_slr, "field 'rvSlr'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled first, a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.shopRv = null;
    target.rvSlr = null;
  }
}
