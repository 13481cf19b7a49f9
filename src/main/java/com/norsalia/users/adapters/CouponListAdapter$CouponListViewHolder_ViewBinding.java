/*
 * Finds the six views of one coupon row inside the given source view and stores them into the
 * holder's package-visible fields, then sets those fields back to null on unbind. The stored
 * target also works as a one-time guard for unbind.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class CouponListAdapter$CouponListViewHolder_ViewBinding<T extends CouponListAdapter.CouponListViewHolder> implements Unbinder {
  protected T target;

  public CouponListAdapter$CouponListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view is
    // not the requested class. Every row layout must therefore contain all six ids.
    target.goodsnameTv = Utils.findRequiredViewAsType(source, R.id.goodsname_tv, "field 'goodsnameTv'", TextView.class);
    target.shopnameTv = Utils.findRequiredViewAsType(source, R.id.shopname_tv, "field 'shopnameTv'", TextView.class);
    target.couponIndexTv = Utils.findRequiredViewAsType(source, R.id.coupon_index_tv, "field 'couponIndexTv'", TextView.class);
    target.couponCodeTv = Utils.findRequiredViewAsType(source, R.id.coupon_code_tv, "field 'couponCodeTv'", TextView.class);
    target.vailateTimeTv = Utils.findRequiredViewAsType(source, R.id.vailate_time_tv, "field 'vailateTimeTv'", TextView.class);
    target.couponEwmIv = Utils.findRequiredViewAsType(source, R.id.coupon_ewm_iv, "field 'couponEwmIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields are cleared, so a second unbind hits the check above and
    // throws.
    this.target = null;

    target.goodsnameTv = null;
    target.shopnameTv = null;
    target.couponIndexTv = null;
    target.couponCodeTv = null;
    target.vailateTimeTv = null;
    target.couponEwmIv = null;
  }
}
