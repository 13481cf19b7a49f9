/*
 * Fills the activity's view fields from a layout root when constructed, and clears them again on
 * unbind. Unbind works only once, because it drops its reference to the activity.
 */
package com.norsalia.users.activitys.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;

public class CouponMainAct_ViewBinding<T extends CouponMainAct> implements Unbinder {
  protected T target;

  public CouponMainAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; a missing or mistyped
    // view fails with a message naming the field.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.mainListLl = Utils.findRequiredViewAsType(source, R.id.main_list_ll, "field 'mainListLl'", LinearLayout.class);
    target.couponRuleTv = Utils.findRequiredViewAsType(source, R.id.coupon_rule_tv, "field 'couponRuleTv'", TextView.class);
    target.ivMainbg = Utils.findRequiredViewAsType(source, R.id.iv_mainbg, "field 'ivMainbg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshView = null;
    target.mainListLl = null;
    target.couponRuleTv = null;
    target.ivMainbg = null;

    // Dropping target here is what makes the check above reject repeat calls.
    this.target = null;
  }
}
