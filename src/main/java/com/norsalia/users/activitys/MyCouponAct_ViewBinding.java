/*
 * Wires the coupon screen's views into fields of a MyCouponAct and later releases them. The
 * constructor finds each view by resource id under the given root and stores it on the target.
 * unbind nulls those fields and drops the target, so it must follow construction and can run only
 * once.
 */
package com.norsalia.users.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;

public class MyCouponAct_ViewBinding<T extends MyCouponAct> implements Unbinder {
  protected T target;

  /**
   * Must be called on the main thread; each lookup fails with an exception if the id is absent or
   * the view has another type, and the quoted text names the field in that message.
   */
  @UiThread
  public MyCouponAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // Kept as a plain View, so no type check is made.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.couponRv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'couponRv'", RecyclerView.class);
    target.dhTv = Utils.findRequiredViewAsType(source, R.id.dh_tv, "field 'dhTv'", TextView.class);
    target.dhmEt = Utils.findRequiredViewAsType(source, R.id.dhm_et, "field 'dhmEt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadTv = Utils.findRequiredViewAsType(source, R.id.load_tv, "field 'loadTv'", TextView.class);
    target.fgTv = Utils.findRequiredViewAsType(source, R.id.fg_tv, "field 'fgTv'", TextView.class);
    target.showHisTv = Utils.findRequiredViewAsType(source, R.id.show_his_tv, "field 'showHisTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the view tree be collected even while the activity object stays
    // reachable.
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.couponRv = null;
    target.dhTv = null;
    target.dhmEt = null;
    target.refreshLayout = null;
    target.loadTv = null;
    target.fgTv = null;
    target.showHisTv = null;

    // Clearing target is what makes a later unbind call fail.
    this.target = null;
  }
}
