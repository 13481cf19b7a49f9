/*
 * Created by ButterKnife.bind for a GetNewCouponDialog to assign its six view fields from the
 * inflated dialog view; unbind clears them once and throws if called again. Click handling is
 * wired by the dialog itself, not here.
 */
package com.norsalia.users.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class GetNewCouponDialog_ViewBinding<T extends GetNewCouponDialog> implements Unbinder {
  protected T target;

  public GetNewCouponDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when an id is missing or the view has another type,
    // so the dialog layout must contain all six.
    target.couponRv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'couponRv'", RecyclerView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.topIv = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'topIv'", ImageView.class);
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
    // This amount_tv is resolved in the dialog's own view, not in the coupon rows, which look up
    // their own amount_tv through the adapter's holder.
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.parentLl = Utils.findRequiredViewAsType(source, R.id.parent_ll, "field 'parentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.couponRv = null;
    target.closeIv = null;
    target.topIv = null;
    target.bottomLl = null;
    target.amountTv = null;
    target.parentLl = null;

    this.target = null;
  }
}
