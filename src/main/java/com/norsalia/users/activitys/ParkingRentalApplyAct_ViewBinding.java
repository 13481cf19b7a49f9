/*
 * Binds the views of the parking rental apply layout into ParkingRentalApplyAct's fields using
 * ButterKnife. The constructor assigns each of the activity's sixteen view fields, including the
 * three identity views and the form inputs. unbind clears all of them and drops the target, so
 * each binding can be unbound once.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class ParkingRentalApplyAct_ViewBinding<T extends ParkingRentalApplyAct> implements Unbinder {
  protected T target;

  public ParkingRentalApplyAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is a required one, so a layout missing any of these ids fails here instead of
    // leaving a null field for initView to hit.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.communityTv = Utils.findRequiredViewAsType(source, R.id.parking_apply_community_tv, "field 'communityTv'", TextView.class);
    target.parkingTv = Utils.findRequiredViewAsType(source, R.id.parking_apply_parking_tv, "field 'parkingTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.parking_apply_price_tv, "field 'priceTv'", TextView.class);
    target.ownerTv = Utils.findRequiredViewAsType(source, R.id.parking_apply_owner_tv, "field 'ownerTv'", TextView.class);
    target.familyTv = Utils.findRequiredViewAsType(source, R.id.parking_apply_family_tv, "field 'familyTv'", TextView.class);
    target.tenantTv = Utils.findRequiredViewAsType(source, R.id.parking_apply_tenant_tv, "field 'tenantTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.parking_apply_name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.parking_apply_phone_et, "field 'phoneEt'", EditText.class);
    target.roomEt = Utils.findRequiredViewAsType(source, R.id.parking_apply_room_et, "field 'roomEt'", EditText.class);
    target.durationEt = Utils.findRequiredViewAsType(source, R.id.parking_apply_duration_et, "field 'durationEt'", EditText.class);
    target.durationUnitTv = Utils.findRequiredViewAsType(source, R.id.parking_apply_duration_unit_tv, "field 'durationUnitTv'", TextView.class);
    // startDateEt is bound as an EditText. The activity reads its text on submit and also handles
    // clicks on it to open the date picker.
    target.startDateEt = Utils.findRequiredViewAsType(source, R.id.parking_apply_start_date_et, "field 'startDateEt'", EditText.class);
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.parking_apply_remark_et, "field 'remarkEt'", EditText.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.parking_apply_submit_tv, "field 'submitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.backIv = null;
    target.titleTv = null;
    target.communityTv = null;
    target.parkingTv = null;
    target.priceTv = null;
    target.ownerTv = null;
    target.familyTv = null;
    target.tenantTv = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.roomEt = null;
    target.durationEt = null;
    target.durationUnitTv = null;
    target.startDateEt = null;
    target.remarkEt = null;
    target.submitTv = null;

    // Clearing target last lets the null check above detect a repeat call, and leaves the binding
    // holding no reference to the activity.
    this.target = null;
  }
}
