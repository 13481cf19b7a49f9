/*
 * Binds CouponListDialog's five annotated view fields by looking each id up in the source view and
 * casting it to the field's type, and sets them back to null on unbind. findRequiredViewAsType
 * throws when an id is missing or the view has another type, so the layout must contain all five.
 */
package com.norsalia.users.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class CouponListDialog_ViewBinding<T extends CouponListDialog> implements Unbinder {
  protected T target;

  public CouponListDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.jfFlagTv = Utils.findRequiredViewAsType(source, R.id.jf_flag_tv, "field 'jfFlagTv'", TextView.class);
    target.scoreTipTv = Utils.findRequiredViewAsType(source, R.id.score_tip_tv, "field 'scoreTipTv'", TextView.class);
    target.couponRv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'couponRv'", RecyclerView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    target.jfLl = Utils.findRequiredViewAsType(source, R.id.jf_ll, "field 'jfLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.jfFlagTv = null;
    target.scoreTipTv = null;
    target.couponRv = null;
    target.sureTv = null;
    target.jfLl = null;

    this.target = null;
  }
}
