/*
 * Binds the parking application detail screen's views: the constructor finds each view under a
 * root by id, checks its type and assigns it to the matching field of the activity, and unbind
 * releases them again. The activity reads these fields in initView and bindDetail, so they must be
 * set before those run. The target reference is the only state kept, and unbind may be called
 * once.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

/**
 * Non-null from construction until unbind, and null afterwards.
 */
public class MyParkingApplyDetailAct_ViewBinding<T extends MyParkingApplyDetailAct> implements Unbinder {
  protected T target;

  /**
   * Any id missing from the layout, or found with another view type, makes the helper throw
   * IllegalStateException quoting the field name. A layout edit that drops one of these ids
   * therefore fails when the screen opens.
   */
  public MyParkingApplyDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_status_tv, "field 'statusTv'", TextView.class);
    target.statusDescTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_status_desc_tv, "field 'statusDescTv'", TextView.class);
    target.communityTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_community_tv, "field 'communityTv'", TextView.class);
    target.parkingTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_parking_tv, "field 'parkingTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_price_tv, "field 'priceTv'", TextView.class);
    target.roomTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_room_tv, "field 'roomTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_phone_tv, "field 'phoneTv'", TextView.class);
    target.identityTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_identity_tv, "field 'identityTv'", TextView.class);
    target.rentDurationTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_rent_duration_tv, "field 'rentDurationTv'", TextView.class);
    target.startDateTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_start_date_tv, "field 'startDateTv'", TextView.class);
    target.applyTimeTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_apply_time_tv, "field 'applyTimeTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.parking_apply_detail_remark_tv, "field 'remarkTv'", TextView.class);
    // initView passes contentSv to errorLayout, so both must exist in the layout for the screen to
    // show any state.
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.parking_apply_detail_content_sv, "field 'contentSv'", ScrollView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.parking_apply_detail_error_layout, "field 'errorLayout'", DefineErrorLayout.class);
  }

  @Override
  public void unbind() {
    // The target is taken into a local and the field is cleared before the views are nulled; a
    // repeated call throws here.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each of the seventeen fields the constructor set, so the activity keeps no reference
    // to the layout's views.
    target.backIv = null;
    target.titleTv = null;
    target.statusTv = null;
    target.statusDescTv = null;
    target.communityTv = null;
    target.parkingTv = null;
    target.priceTv = null;
    target.roomTv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.identityTv = null;
    target.rentDurationTv = null;
    target.startDateTv = null;
    target.applyTimeTv = null;
    target.remarkTv = null;
    target.contentSv = null;
    target.errorLayout = null;
  }
}
