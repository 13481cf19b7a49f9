/*
 * Binds the views of IssueHouseRentAct's layout to that activity's fields, and releases them
 * again. The constructor looks up each view by id under source and checks it against the field's
 * type. ButterKnife throws as soon as a required view is absent or has another type. unbind nulls
 * the same fields so the activity stops referencing the view tree.
 */
package com.norsalia.users.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.ui.DecimalEditText;

public class IssueHouseRentAct_ViewBinding<T extends IssueHouseRentAct> implements Unbinder {
  /**
   * Non-null from construction until unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  public IssueHouseRentAct_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description is used only in the error message that names a missing or mistyped
    // view.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.address_ll = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'address_ll'", LinearLayout.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.choose_hall_ll = Utils.findRequiredViewAsType(source, R.id.choose_hall_ll, "field 'choose_hall_ll'", LinearLayout.class);
    target.hall_tv = Utils.findRequiredViewAsType(source, R.id.hall_tv, "field 'hall_tv'", TextView.class);
    target.choose_lift_ll = Utils.findRequiredViewAsType(source, R.id.choose_lift_ll, "field 'choose_lift_ll'", LinearLayout.class);
    target.lift_tv = Utils.findRequiredViewAsType(source, R.id.lift_tv, "field 'lift_tv'", TextView.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.sx_rv = Utils.findRequiredViewAsType(source, R.id.sx_rv, "field 'sx_rv'", RecyclerView.class);
    target.houseImgRv = Utils.findRequiredViewAsType(source, R.id.house_img_rv, "field 'houseImgRv'", RecyclerView.class);
    target.commit_btn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commit_btn'", Button.class);
    // The layout must declare these two views as DecimalEditText, or the type check in the lookup
    // fails.
    target.price_et = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'price_et'", DecimalEditText.class);
    target.area_et = Utils.findRequiredViewAsType(source, R.id.area_et, "field 'area_et'", DecimalEditText.class);
    target.desc_et = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'desc_et'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Each binding unbinds once; a second call throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.address_ll = null;
    target.address_tv = null;
    target.choose_hall_ll = null;
    target.hall_tv = null;
    target.choose_lift_ll = null;
    target.lift_tv = null;
    target.phone_et = null;
    target.sx_rv = null;
    target.houseImgRv = null;
    target.commit_btn = null;
    target.price_et = null;
    target.area_et = null;
    target.desc_et = null;

    // Cleared last, after every field is nulled, so the guard above trips on any later call.
    this.target = null;
  }
}
