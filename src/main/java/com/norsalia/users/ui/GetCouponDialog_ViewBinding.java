/*
 * Created by ButterKnife.bind for a GetCouponDialog to assign its four view fields from the
 * inflated layout; unbind clears them once. No click listeners are attached here, because the
 * dialog sets its own in doBusiness.
 */
package com.norsalia.users.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class GetCouponDialog_ViewBinding<T extends GetCouponDialog> implements Unbinder {
  protected T target;

  public GetCouponDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view has another
    // type, so the dialog layout must contain all four.
    target.couponRv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'couponRv'", RecyclerView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.couponRv = null;
    target.closeIv = null;
    target.topIv = null;
    target.bottomLl = null;

    this.target = null;
  }
}
