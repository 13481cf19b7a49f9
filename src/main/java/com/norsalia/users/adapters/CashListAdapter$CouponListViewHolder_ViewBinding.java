/*
 * Binds the eleven view fields of a coupon row by looking each id up in the row view and casting
 * it to the expected widget type, then clears them again on unbind. The constructor must run
 * before unbind, and after one unbind the target reference is dropped, so a second unbind throws
 * IllegalStateException.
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

public class CashListAdapter$CouponListViewHolder_ViewBinding<T extends CashListAdapter.CouponListViewHolder> implements Unbinder {
  protected T target;

  public CashListAdapter$CouponListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name only appears in that error message.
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

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeated calls fail instead of silently doing
    // nothing.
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

    // Dropping the target is what makes the guard above catch a second unbind.
    this.target = null;
  }
}
