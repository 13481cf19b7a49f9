/*
 * Connects each view field of a coupon-list row holder to its view in the inflated item layout,
 * then releases those references on request. The constructor looks up every view by its ID through
 * ButterKnife's Utils.findRequiredViewAsType, which throws if a view is missing or not of the
 * requested class. The binding keeps the holder as target so that unbind can null the same fields
 * later. Only one unbind is allowed per binding, because the first call clears the target and any
 * later call finds it null.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class UseCashListAdapter$CouponListViewHolder_ViewBinding<T extends UseCashListAdapter.CouponListViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup's description string names the field being filled, so a failure message points at
   * the field whose view could not be found or cast.
   */
  public UseCashListAdapter$CouponListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.useCb = Utils.findRequiredViewAsType(source, R.id.use_cb, "field 'useCb'", CheckBox.class);
    target.canUseMoneyTv = Utils.findRequiredViewAsType(source, R.id.can_use_money, "field 'canUseMoneyTv'", TextView.class);
    target.cashNameTv = Utils.findRequiredViewAsType(source, R.id.cash_name_tv, "field 'cashNameTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.limitReason = Utils.findRequiredViewAsType(source, R.id.limit_reason, "field 'limitReason'", TextView.class);
    target.goodTypeLimit = Utils.findRequiredViewAsType(source, R.id.good_type_limit, "field 'goodTypeLimit'", TextView.class);
    target.limitLl = Utils.findRequiredViewAsType(source, R.id.limit_ll, "field 'limitLl'", LinearLayout.class);
    target.rmbIv = Utils.findRequiredViewAsType(source, R.id.rmb_iv, "field 'rmbIv'", TextView.class);
    target.imgXz = Utils.findRequiredViewAsType(source, R.id.img_xz, "field 'imgXz'", ImageView.class);
  }

  /**
   * Nulls every field that the constructor filled, so the holder keeps no views once the binding
   * is released.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moneyTv = null;
    target.useCb = null;
    target.canUseMoneyTv = null;
    target.cashNameTv = null;
    target.dateTv = null;
    target.phoneTv = null;
    target.limitReason = null;
    target.goodTypeLimit = null;
    target.limitLl = null;
    target.rmbIv = null;
    target.imgXz = null;

    // Clearing the target is what makes a second unbind throw at the null check above.
    this.target = null;
  }
}
