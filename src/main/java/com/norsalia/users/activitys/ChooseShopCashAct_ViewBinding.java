/*
 * Binds the view fields of a ChooseShopCashAct to views found in an inflated layout, and clears
 * them again on unbind. The constructor resolves fourteen ids inside source and casts each one to
 * its widget type. The target stays referenced until unbind drops it and nulls every one of those
 * fields.
 */
package com.norsalia.users.activitys;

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

public class ChooseShopCashAct_ViewBinding<T extends ChooseShopCashAct> implements Unbinder {
  /**
   * Non-null only between construction and the single allowed unbind.
   */
  protected T target;

  public ChooseShopCashAct_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when source
    // lacks the id, so the activity's layout must hold all of these views.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.emptyImageView = Utils.findRequiredViewAsType(source, R.id.emptyImageView, "field 'emptyImageView'", ImageView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    // useCb is the box the activity ticks when no coupon is selected and unticks when a row is
    // chosen.
    target.useCb = Utils.findRequiredViewAsType(source, R.id.use_cb, "field 'useCb'", CheckBox.class);
    target.chooseNotLl = Utils.findRequiredViewAsType(source, R.id.choose_not_ll, "field 'chooseNotLl'", LinearLayout.class);
    target.cashRv = Utils.findRequiredViewAsType(source, R.id.cash_rv, "field 'cashRv'", RecyclerView.class);
    // The activity attaches this DefineErrorLayout to cashRv in initView.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.cashType = Utils.findRequiredViewAsType(source, R.id.cash_type, "field 'cashType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if the bindings were already cleared, so unbind can run at most once per instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even while the activity object stays alive.
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.emptyImageView = null;
    target.emptyTv = null;
    target.emptyLl = null;
    target.useCb = null;
    target.chooseNotLl = null;
    target.cashRv = null;
    target.errorLayout = null;
    target.cashType = null;
  }
}
