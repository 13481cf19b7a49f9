/*
 * Wires the @BindView fields of MyHouseDetailAct to views found under a given layout root, and
 * clears them again on unbind. The constructor resolves each of the thirteen ids with
 * ButterKnife's Utils.findRequiredViewAsType, which fails when a view is missing or has the wrong
 * type. The layout passed as source must therefore contain all of them. unbind nulls the same
 * fields and drops the target, so a second call throws.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class MyHouseDetailAct_ViewBinding<T extends MyHouseDetailAct> implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how unbind detects a repeated call.
     */
    protected T target;

    public MyHouseDetailAct_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field names are used in the error raised for a missing or mistyped view. Each
        // id here must match the @BindView id on the same field in the activity.
        target.myHouseDetailBackIv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_back_iv, "field 'myHouseDetailBackIv'", ImageView.class);
        target.myHouseDetailStatusTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_status_tv, "field 'myHouseDetailStatusTv'", TextView.class);
        target.myHouseDetailStatusDescTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_status_desc_tv, "field 'myHouseDetailStatusDescTv'", TextView.class);
        target.myHouseDetailCommunityTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_community_tv, "field 'myHouseDetailCommunityTv'", TextView.class);
        target.myHouseDetailParkingTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_parking_tv, "field 'myHouseDetailParkingTv'", TextView.class);
        target.myHouseDetailPriceTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_price_tv, "field 'myHouseDetailPriceTv'", TextView.class);
        target.myHouseDetailRoomTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_room_tv, "field 'myHouseDetailRoomTv'", TextView.class);
        target.myHouseDetailNameTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_name_tv, "field 'myHouseDetailNameTv'", TextView.class);
        target.myHouseDetailPhoneTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_phone_tv, "field 'myHouseDetailPhoneTv'", TextView.class);
        target.myHouseDetailIdentityTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_identity_tv, "field 'myHouseDetailIdentityTv'", TextView.class);
        target.myHouseDetailRentDurationTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_rent_duration_tv, "field 'myHouseDetailRentDurationTv'", TextView.class);
        target.myHouseDetailStartDateTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_start_date_tv, "field 'myHouseDetailStartDateTv'", TextView.class);
        target.myHouseDetailApplyTimeTv = Utils.findRequiredViewAsType(source, R.id.my_house_detail_apply_time_tv, "field 'myHouseDetailApplyTimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind arrives here with target already null and fails at once instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each view field releases the activity's references to the view tree. Any later
        // use of these fields in the activity would see null.
        target.myHouseDetailBackIv = null;
        target.myHouseDetailStatusTv = null;
        target.myHouseDetailStatusDescTv = null;
        target.myHouseDetailCommunityTv = null;
        target.myHouseDetailParkingTv = null;
        target.myHouseDetailPriceTv = null;
        target.myHouseDetailRoomTv = null;
        target.myHouseDetailNameTv = null;
        target.myHouseDetailPhoneTv = null;
        target.myHouseDetailIdentityTv = null;
        target.myHouseDetailRentDurationTv = null;
        target.myHouseDetailStartDateTv = null;
        target.myHouseDetailApplyTimeTv = null;

        // Cleared last so that the guard above trips on any further unbind call.
        this.target = null;
    }
}
