/*
 * Butter Knife binding for HomePageAct: the constructor finds thirty views by id in the source
 * view and stores each in its field on the activity. unbind sets the same thirty fields back to
 * null. Binding must finish before the activity touches these fields, and after unbind any access
 * to them gives null.
 */
package com.norsalia.users.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class HomePageAct_ViewBinding<T extends HomePageAct> implements Unbinder {
  /**
   * The activity being bound, kept only until unbind, which nulls it and uses it as the marker
   * that the bindings are live.
   */
  protected T target;

  @UiThread
  public HomePageAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent from the source view or
    // the view is not of the given class, so a layout mismatch stops binding at the first bad
    // field.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.linDelivery = Utils.findRequiredViewAsType(source, R.id.lin_delivery, "field 'linDelivery'", LinearLayout.class);
    target.linReceive = Utils.findRequiredViewAsType(source, R.id.lin_receive, "field 'linReceive'", LinearLayout.class);
    // The quoted text matches the field name exactly, with its mixed underscores and capitals, so
    // error messages point at the real field.
    target.lin_Pickup_Time = Utils.findRequiredViewAsType(source, R.id.lin_pickup_time, "field 'lin_Pickup_Time'", LinearLayout.class);
    target.edt_Shopname = Utils.findRequiredViewAsType(source, R.id.edt_shopname, "field 'edt_Shopname'", EditText.class);
    target.edt_Remarks = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'edt_Remarks'", EditText.class);
    target.text_Delivery = Utils.findRequiredViewAsType(source, R.id.text_delivery, "field 'text_Delivery'", TextView.class);
    target.Tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'Tv_distance'", TextView.class);
    target.Tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'Tv_freight'", TextView.class);
    target.text_Service_Clause = Utils.findRequiredViewAsType(source, R.id.text_service_clause, "field 'text_Service_Clause'", TextView.class);
    target.img_Price_Info = Utils.findRequiredViewAsType(source, R.id.img_price_info, "field 'img_Price_Info'", ImageView.class);
    target.tv_Explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_Explain'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    // lin_Info is bound as a FrameLayout, not a LinearLayout, so the view with id lin_info must be
    // of that type.
    target.lin_Info = Utils.findRequiredViewAsType(source, R.id.lin_info, "field 'lin_Info'", FrameLayout.class);
    target.lin_DeliveryAddress_Info = Utils.findRequiredViewAsType(source, R.id.lin_deliveryaddress_info, "field 'lin_DeliveryAddress_Info'", LinearLayout.class);
    target.text_Receive_Address = Utils.findRequiredViewAsType(source, R.id.text_receive_address, "field 'text_Receive_Address'", TextView.class);
    target.tv_Pickup_Time = Utils.findRequiredViewAsType(source, R.id.tv_pickup_time, "field 'tv_Pickup_Time'", TextView.class);
    target.text_Receive = Utils.findRequiredViewAsType(source, R.id.text_receive, "field 'text_Receive'", TextView.class);
    // Field lin_ReceiveAddress_Info reads id lin_receive_info; the names differ, so a rename on
    // either side has to be matched on the other.
    target.lin_ReceiveAddress_Info = Utils.findRequiredViewAsType(source, R.id.lin_receive_info, "field 'lin_ReceiveAddress_Info'", LinearLayout.class);
    target.lin_Distribution = Utils.findRequiredViewAsType(source, R.id.lin_distribution, "field 'lin_Distribution'", LinearLayout.class);
    target.rel_Submit = Utils.findRequiredViewAsType(source, R.id.rel_submit, "field 'rel_Submit'", RelativeLayout.class);
    target.textDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.text_delivery_address, "field 'textDeliveryAddress'", TextView.class);
    target.textDeliveryName = Utils.findRequiredViewAsType(source, R.id.text_delivery_name, "field 'textDeliveryName'", TextView.class);
    target.textDeliveryPhone = Utils.findRequiredViewAsType(source, R.id.text_delivery_phone, "field 'textDeliveryPhone'", TextView.class);
    target.textReceiveName = Utils.findRequiredViewAsType(source, R.id.text_receive_name, "field 'textReceiveName'", TextView.class);
    target.textReceivePhone = Utils.findRequiredViewAsType(source, R.id.text_receive_phone, "field 'textReceivePhone'", TextView.class);
    // Fields are assigned one by one, so a failed lookup leaves the earlier fields set and the
    // later ones unset.
    target.Tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'Tv_total'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here are the same set bound above, one for one, so a field added to the
    // constructor needs a matching line here.
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.linDelivery = null;
    target.linReceive = null;
    target.lin_Pickup_Time = null;
    target.edt_Shopname = null;
    target.edt_Remarks = null;
    target.text_Delivery = null;
    target.Tv_distance = null;
    target.Tv_freight = null;
    target.text_Service_Clause = null;
    target.img_Price_Info = null;
    target.tv_Explain = null;
    target.errorLayout = null;
    target.lin_Info = null;
    target.lin_DeliveryAddress_Info = null;
    target.text_Receive_Address = null;
    target.tv_Pickup_Time = null;
    target.text_Receive = null;
    target.lin_ReceiveAddress_Info = null;
    target.lin_Distribution = null;
    target.rel_Submit = null;
    target.textDeliveryAddress = null;
    target.textDeliveryName = null;
    target.textDeliveryPhone = null;
    target.textReceiveName = null;
    target.textReceivePhone = null;
    target.Tv_total = null;
  }
}
