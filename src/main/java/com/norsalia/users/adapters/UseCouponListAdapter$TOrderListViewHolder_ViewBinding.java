/*
 * Connects the views of one coupon row to the fields of its view holder. The constructor looks up
 * each view by id in the row layout and stores it on the holder, and unbind later clears those
 * same fields. The holder's own constructor runs this binding through ButterKnife.bind, so the
 * fields are filled before any row data is shown.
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

/**
 * T lets the same binding serve the holder class or any subclass of it.
 */
public class UseCouponListAdapter$TOrderListViewHolder_ViewBinding<T extends UseCouponListAdapter.TOrderListViewHolder> implements Unbinder {
  protected T target;

  public UseCouponListAdapter$TOrderListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not of the given class, and the
    // quoted text names the field in that error.
    target.xz = Utils.findRequiredViewAsType(source, R.id.img_xz, "field 'xz'", ImageView.class);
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xz = null;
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

    this.target = null;
  }
}
