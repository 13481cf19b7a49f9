/*
 * Assigns the coupon payment screen's eight views to the activity's fields, each found by id in
 * the inflated root and cast to its widget type, and clears them again on unbind.
 */
package com.norsalia.users.activitys.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class CouponUsePayAct_ViewBinding<T extends CouponUsePayAct> implements Unbinder {
  protected T target;

  public CouponUsePayAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id, so the layout
    // must define all eight.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.couponAmountTv = Utils.findRequiredViewAsType(source, R.id.coupon_amount_tv, "field 'couponAmountTv'", TextView.class);
    target.couponThreeHoldTv = Utils.findRequiredViewAsType(source, R.id.coupon_threshold_tv, "field 'couponThreeHoldTv'", TextView.class);
    target.actualPayTv = Utils.findRequiredViewAsType(source, R.id.actual_pay_tv, "field 'actualPayTv'", TextView.class);
    target.amountEt = Utils.findRequiredViewAsType(source, R.id.amount_et, "field 'amountEt'", EditText.class);
    target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references to the views after unbinding.
    target.backIv = null;
    target.titleTv = null;
    target.shopNameTv = null;
    target.couponAmountTv = null;
    target.couponThreeHoldTv = null;
    target.actualPayTv = null;
    target.amountEt = null;
    target.payTv = null;
  }
}
