/*
 * Finds each view field of a coupon row holder by its layout ID when constructed, and sets those
 * fields back to null in unbind. Lookups go through ButterKnife's Utils.findRequiredViewAsType,
 * which throws when a view is absent or has another type.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class UseCouponAdapter$UseCouponHolder_ViewBinding<T extends UseCouponAdapter.UseCouponHolder> implements Unbinder {
  protected T target;

  public UseCouponAdapter$UseCouponHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.upUseTv = Utils.findRequiredViewAsType(source, R.id.up_use_tv, "field 'upUseTv'", TextView.class);
    target.couponNameTv = Utils.findRequiredViewAsType(source, R.id.coupon_name_tv, "field 'couponNameTv'", TextView.class);
    target.couponDateTv = Utils.findRequiredViewAsType(source, R.id.coupon_date_tv, "field 'couponDateTv'", TextView.class);
    target.useUserTv = Utils.findRequiredViewAsType(source, R.id.use_user_tv, "field 'useUserTv'", TextView.class);
    target.checkIv = Utils.findRequiredViewAsType(source, R.id.checkIv, "field 'checkIv'", ImageView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
  }

  /**
   * The target is cleared after the fields are nulled. A repeated call therefore fails the null
   * check and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moneyTv = null;
    target.upUseTv = null;
    target.couponNameTv = null;
    target.couponDateTv = null;
    target.useUserTv = null;
    target.checkIv = null;
    target.reasonTv = null;

    this.target = null;
  }
}
