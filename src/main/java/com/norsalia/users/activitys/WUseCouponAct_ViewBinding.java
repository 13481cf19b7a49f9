/*
 * Copies views from a layout root into fields of a WUseCouponAct and later releases them. The
 * constructor looks up each field by resource id through ButterKnife's Utils, which throws if an
 * id is absent or the view has the wrong type. unbind() nulls the same eight fields, so it must
 * follow construction and may succeed only once.
 */
package com.norsalia.users.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class WUseCouponAct_ViewBinding<T extends WUseCouponAct> implements Unbinder {
  /**
   * Set only between construction and unbind(); a null value is what marks the bindings as
   * cleared.
   */
  protected T target;

  @UiThread
  public WUseCouponAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // titleFg is bound as a plain View, so only presence is checked, not type.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.couponListRv = Utils.findRequiredViewAsType(source, R.id.couponListRv, "field 'couponListRv'", RecyclerView.class);
    target.checkIv = Utils.findRequiredViewAsType(source, R.id.checkIv, "field 'checkIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() reaches this throw, because the first call set target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These assignments mirror the constructor one for one; a field bound there but not cleared
    // here would stay reachable from the target after unbind().
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.couponListRv = null;
    target.checkIv = null;

    this.target = null;
  }
}
