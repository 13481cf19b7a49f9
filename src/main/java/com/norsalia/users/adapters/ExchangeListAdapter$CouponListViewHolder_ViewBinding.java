/*
 * Finds the nine views of one exchange-center row in the source view and stores them into the
 * holder's fields. Unbind sets them back to null. The held target makes a second unbind throw.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class ExchangeListAdapter$CouponListViewHolder_ViewBinding<T extends ExchangeListAdapter.CouponListViewHolder> implements Unbinder {
  protected T target;

  public ExchangeListAdapter$CouponListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing or the view
    // has the wrong class.
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
    target.exchangeBtn = Utils.findRequiredViewAsType(source, R.id.exchange_btn, "field 'exchangeBtn'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.upUseTv = Utils.findRequiredViewAsType(source, R.id.up_use_tv, "field 'upUseTv'", TextView.class);
    target.useDateTv = Utils.findRequiredViewAsType(source, R.id.use_date_tv, "field 'useDateTv'", TextView.class);
    target.usePhoneTv = Utils.findRequiredViewAsType(source, R.id.use_phone_tv, "field 'usePhoneTv'", TextView.class);
    // useDate is bound to a different id from useDateTv, so the two are separate views.
    target.useDate = Utils.findRequiredViewAsType(source, R.id.user_date, "field 'useDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.moneyTv = null;
    target.reasonTv = null;
    target.arrowIv = null;
    target.exchangeBtn = null;
    target.nameTv = null;
    target.upUseTv = null;
    target.useDateTv = null;
    target.usePhoneTv = null;
    target.useDate = null;
  }
}
