/*
 * Binds UseCashAct's @BindView fields to views from the inflated layout and clears them again. The
 * constructor looks up each of the eleven IDs in source and casts the view to the field's declared
 * type, so the layout must contain all of them with matching view classes. unbind sets every field
 * and the stored target to null, and a second unbind throws IllegalStateException because target
 * is already null.
 */
package com.norsalia.users.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class UseCashAct_ViewBinding<T extends UseCashAct> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public UseCashAct_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is the description used when a required view cannot be found or cast.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.useCb = Utils.findRequiredViewAsType(source, R.id.use_cb, "field 'useCb'", CheckBox.class);
    target.chooseNotLl = Utils.findRequiredViewAsType(source, R.id.choose_not_ll, "field 'chooseNotLl'", LinearLayout.class);
    target.cashRv = Utils.findRequiredViewAsType(source, R.id.cash_rv, "field 'cashRv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.emptyTv = null;
    target.emptyLl = null;
    target.useCb = null;
    target.chooseNotLl = null;
    target.cashRv = null;
    target.errorLayout = null;

    this.target = null;
  }
}
