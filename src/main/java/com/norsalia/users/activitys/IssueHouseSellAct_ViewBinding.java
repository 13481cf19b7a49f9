/*
 * Binds the views of IssueHouseSellAct's layout to that activity's fields, and releases them
 * again. The constructor looks up each view id under source and type-checks it before assigning
 * the matching field. If a lookup throws, the fields assigned before it stay set on the activity.
 * unbind nulls each field again and clears target, so a binding serves one activity for one
 * bind/unbind cycle.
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

public class IssueHouseSellAct_ViewBinding<T extends IssueHouseSellAct> implements Unbinder {
  /**
   * Holds the activity from construction until unbind, then null.
   */
  protected T target;

  public IssueHouseSellAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.houseImgRv = Utils.findRequiredViewAsType(source, R.id.house_img_rv, "field 'houseImgRv'", RecyclerView.class);
    // The field names here differ from their ids: choose_ll1 and choose_ll2 fill chooseLayout1 and
    // chooseLayout2. The lookup goes by R.id, so renaming a field needs only the assignment
    // changed, while renaming an id needs the layout changed too.
    target.chooseLayout1 = Utils.findRequiredViewAsType(source, R.id.choose_ll1, "field 'chooseLayout1'", LinearLayout.class);
    target.chooseLayout2 = Utils.findRequiredViewAsType(source, R.id.choose_ll2, "field 'chooseLayout2'", LinearLayout.class);
    target.hall_tv = Utils.findRequiredViewAsType(source, R.id.hall_tv, "field 'hall_tv'", TextView.class);
    // The id choose2_tv fills chooseTv2; as above, the id decides which view is found.
    target.chooseTv2 = Utils.findRequiredViewAsType(source, R.id.choose2_tv, "field 'chooseTv2'", TextView.class);
    target.right_year_ll = Utils.findRequiredViewAsType(source, R.id.right_year_ll, "field 'right_year_ll'", LinearLayout.class);
    target.right_type_ll = Utils.findRequiredViewAsType(source, R.id.right_type_ll, "field 'right_type_ll'", LinearLayout.class);
    target.house_type_ll = Utils.findRequiredViewAsType(source, R.id.house_type_ll, "field 'house_type_ll'", LinearLayout.class);
    target.right_type_tv = Utils.findRequiredViewAsType(source, R.id.right_type_tv, "field 'right_type_tv'", TextView.class);
    target.house_type_tv = Utils.findRequiredViewAsType(source, R.id.house_type_tv, "field 'house_type_tv'", TextView.class);
    target.right_year_tv = Utils.findRequiredViewAsType(source, R.id.right_year_tv, "field 'right_year_tv'", TextView.class);
    // The layout must declare price_et and area_et as DecimalEditText, not a plain EditText, or
    // the type check throws.
    target.price_et = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'price_et'", DecimalEditText.class);
    target.area_et = Utils.findRequiredViewAsType(source, R.id.area_et, "field 'area_et'", DecimalEditText.class);
    target.shenfen_ll = Utils.findRequiredViewAsType(source, R.id.shenfen_ll, "field 'shenfen_ll'", LinearLayout.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.shenfen_tv = Utils.findRequiredViewAsType(source, R.id.shenfen_tv, "field 'shenfen_tv'", TextView.class);
    target.address_ll = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'address_ll'", LinearLayout.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.title_et = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'title_et'", EditText.class);
    target.desc_et = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'desc_et'", EditText.class);
    target.commit_btn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commit_btn'", Button.class);
    // Adding a field means one lookup here and one matching null assignment in unbind, or the
    // activity keeps a reference to that view after unbinding.
    target.phone_ll = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phone_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.houseImgRv = null;
    target.chooseLayout1 = null;
    target.chooseLayout2 = null;
    target.hall_tv = null;
    target.chooseTv2 = null;
    target.right_year_ll = null;
    target.right_type_ll = null;
    target.house_type_ll = null;
    target.right_type_tv = null;
    target.house_type_tv = null;
    target.right_year_tv = null;
    target.price_et = null;
    target.area_et = null;
    target.shenfen_ll = null;
    target.phone_et = null;
    target.shenfen_tv = null;
    target.address_ll = null;
    target.address_tv = null;
    target.title_et = null;
    target.desc_et = null;
    target.commit_btn = null;
    target.phone_ll = null;

    // Cleared after the fields, so a repeated call reaches the guard rather than touching the
    // activity.
    this.target = null;
  }
}
