/*
 * Connects the views of PickupOrderDetailAct's layout to its fields. The constructor looks up each
 * id in the source view and assigns it to the matching field, and unbind sets every field back to
 * null. Butter Knife's Utils.findRequiredViewAsType fails when a view is missing or has another
 * type, naming the field in its message, so each id here must exist in the layout with the type
 * shown.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PickupOrderDetailAct_ViewBinding<T extends PickupOrderDetailAct> implements Unbinder {
  protected T target;

  /**
   * All sixteen view fields are set here. The ids that widgetClick compares against (back_iv,
   * pickup_detail_service_tv, pickup_detail_action_tv, pickup_detail_phone_tv) belong to views
   * found by these lookups.
   */
  public PickupOrderDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.statusIconIv = Utils.findRequiredViewAsType(source, R.id.pickup_detail_status_icon_tv, "field 'statusIconIv'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.pickup_detail_status_tv, "field 'statusTv'", TextView.class);
    target.statusDescTv = Utils.findRequiredViewAsType(source, R.id.pickup_detail_status_desc_tv, "field 'statusDescTv'", TextView.class);
    target.phoneIv = Utils.findRequiredViewAsType(source, R.id.pickup_detail_phone_tv, "field 'phoneIv'", ImageView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.pickup_detail_address_tv, "field 'addressTv'", TextView.class);
    target.receiverTv = Utils.findRequiredViewAsType(source, R.id.pickup_detail_receiver_tv, "field 'receiverTv'", TextView.class);
    target.houseTv = Utils.findRequiredViewAsType(source, R.id.pickup_detail_house_tv, "field 'houseTv'", TextView.class);
    target.rowsLl = Utils.findRequiredViewAsType(source, R.id.pickup_detail_rows_ll, "field 'rowsLl'", LinearLayout.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.pickup_detail_total_tv, "field 'totalTv'", TextView.class);
    target.remarkLl = Utils.findRequiredViewAsType(source, R.id.pickup_detail_remark_ll, "field 'remarkLl'", LinearLayout.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.pickup_detail_remark_tv, "field 'remarkTv'", TextView.class);
    target.infoLl = Utils.findRequiredViewAsType(source, R.id.pickup_detail_info_ll, "field 'infoLl'", LinearLayout.class);
    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.pickup_detail_service_tv, "field 'serviceTv'", TextView.class);
    target.actionTv = Utils.findRequiredViewAsType(source, R.id.pickup_detail_action_tv, "field 'actionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call. After
    // unbind, the activity's view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.statusIconIv = null;
    target.statusTv = null;
    target.statusDescTv = null;
    target.phoneIv = null;
    target.addressTv = null;
    target.receiverTv = null;
    target.houseTv = null;
    target.rowsLl = null;
    target.totalTv = null;
    target.remarkLl = null;
    target.remarkTv = null;
    target.infoLl = null;
    target.serviceTv = null;
    target.actionTv = null;

    this.target = null;
  }
}
