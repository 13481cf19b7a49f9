/*
 * Connects TotalShopCartAct's @BindView fields to the views of a given layout and clears them
 * again. The constructor looks up each id in source and assigns the matching field on target;
 * unbind sets those fields and the stored target to null.
 */
package com.norsalia.users.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class TotalShopCartAct_ViewBinding<T extends TotalShopCartAct> implements Unbinder {
  protected T target;

  @UiThread
  public TotalShopCartAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is absent from source, and the quoted field name
    // goes into that error message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.totalShopCartGoodsListRv = Utils.findRequiredViewAsType(source, R.id.totalShopCartGoodsListRv, "field 'totalShopCartGoodsListRv'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so unbind may be called at most once
    // per binding.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.totalShopCartGoodsListRv = null;

    this.target = null;
  }
}
