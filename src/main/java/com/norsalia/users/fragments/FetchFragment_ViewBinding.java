/*
 * Looks up thirty-one views of FetchFragment's layout by id and stores them in the fragment's
 * fields. unbind clears the same thirty-one fields and drops the target reference. The constructor
 * must run, with the inflated root as source, before the fragment touches any of these fields, and
 * after unbind every one of them is null again.
 */
package com.norsalia.users.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class FetchFragment_ViewBinding<T extends FetchFragment> implements Unbinder {
  protected T target;

  /**
   * source is the root searched for every id. Each lookup throws if its id is missing or the view
   * has another type, so a layout edit that removes or retypes one of these views fails at binding
   * time rather than on first use.
   */
  public FetchFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.text_Delivery = Utils.findRequiredViewAsType(source, R.id.text_delivery, "field 'text_Delivery'", TextView.class);
    target.lin_DeliveryAddress_Info = Utils.findRequiredViewAsType(source, R.id.lin_deliveryaddress_info, "field 'lin_DeliveryAddress_Info'", LinearLayout.class);
    target.text_Receive = Utils.findRequiredViewAsType(source, R.id.text_receive, "field 'text_Receive'", TextView.class);
    target.lin_ReceiveAddress_Info = Utils.findRequiredViewAsType(source, R.id.lin_receive_info, "field 'lin_ReceiveAddress_Info'", LinearLayout.class);
    target.lin_Coupon = Utils.findRequiredViewAsType(source, R.id.lin_coupon, "field 'lin_Coupon'", LinearLayout.class);
    target.text_Service_Clause = Utils.findRequiredViewAsType(source, R.id.text_service_clause, "field 'text_Service_Clause'", TextView.class);
    target.tv_Explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_Explain'", TextView.class);
    // shopNameTv is found under the edt_shopname id but typed as TextView. The cast also passes
    // when that view is an EditText, because EditText extends TextView.
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.edt_shopname, "field 'shopNameTv'", TextView.class);
    target.rel_Submit = Utils.findRequiredViewAsType(source, R.id.rel_submit, "field 'rel_Submit'", RelativeLayout.class);
    target.lin_Price_Info = Utils.findRequiredViewAsType(source, R.id.lin_price_info, "field 'lin_Price_Info'", LinearLayout.class);
    target.textDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.text_delivery_address, "field 'textDeliveryAddress'", TextView.class);
    target.textDeliveryName = Utils.findRequiredViewAsType(source, R.id.text_delivery_name, "field 'textDeliveryName'", TextView.class);
    target.textDeliveryPhone = Utils.findRequiredViewAsType(source, R.id.text_delivery_phone, "field 'textDeliveryPhone'", TextView.class);
    target.textReceiveName = Utils.findRequiredViewAsType(source, R.id.text_receive_name, "field 'textReceiveName'", TextView.class);
    target.textReceivePhone = Utils.findRequiredViewAsType(source, R.id.text_receive_phone, "field 'textReceivePhone'", TextView.class);
    target.text_Receive_Address = Utils.findRequiredViewAsType(source, R.id.text_receive_address, "field 'text_Receive_Address'", TextView.class);
    target.tv_Distance1 = Utils.findRequiredViewAsType(source, R.id.tv_distance1, "field 'tv_Distance1'", TextView.class);
    target.tv_Tprice = Utils.findRequiredViewAsType(source, R.id.tv_tprice, "field 'tv_Tprice'", TextView.class);
    // Ids and field names differ in places, as here and for lin_ReceiveAddress_Info on
    // lin_receive_info, so search by the id when changing the layout.
    target.expectedPointTv = Utils.findRequiredViewAsType(source, R.id.fetch_expected_point_tv, "field 'expectedPointTv'", TextView.class);
    // The logo must be a RoundedImageView in the layout; a plain ImageView would fail the type
    // check.
    target.img_Logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_Logo'", RoundedImageView.class);
    target.edt_Remarks = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'edt_Remarks'", EditText.class);
    target.linDelivery = Utils.findRequiredViewAsType(source, R.id.lin_delivery, "field 'linDelivery'", LinearLayout.class);
    target.linReceive = Utils.findRequiredViewAsType(source, R.id.lin_receive, "field 'linReceive'", LinearLayout.class);
    target.tv_Coupon_des = Utils.findRequiredViewAsType(source, R.id.tv_coupon_des, "field 'tv_Coupon_des'", TextView.class);
    target.feeTv = Utils.findRequiredViewAsType(source, R.id.fee_tv, "field 'feeTv'", TextView.class);
    target.lin_Pickup_Time = Utils.findRequiredViewAsType(source, R.id.lin_pickup_time, "field 'lin_Pickup_Time'", LinearLayout.class);
    target.tv_Pickup_Time = Utils.findRequiredViewAsType(source, R.id.tv_pickup_time, "field 'tv_Pickup_Time'", TextView.class);
    target.changeImg = Utils.findRequiredViewAsType(source, R.id.change_img, "field 'changeImg'", ImageView.class);
    // The view must be an android.widget.Switch or a subclass of it for this cast to pass; a
    // switch class outside that hierarchy would throw.
    target.balanceSwitch = Utils.findRequiredViewAsType(source, R.id.balance_switch, "field 'balanceSwitch'", Switch.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    // This id is balanceLayout itself, written in camel case unlike the other ids.
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.balanceLayout, "field 'balanceLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, since the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the fragment's references into the view tree. Any later use of
    // these fields hits null until a new binding is made.
    target.text_Delivery = null;
    target.lin_DeliveryAddress_Info = null;
    target.text_Receive = null;
    target.lin_ReceiveAddress_Info = null;
    target.lin_Coupon = null;
    target.text_Service_Clause = null;
    target.tv_Explain = null;
    target.shopNameTv = null;
    target.rel_Submit = null;
    target.lin_Price_Info = null;
    target.textDeliveryAddress = null;
    target.textDeliveryName = null;
    target.textDeliveryPhone = null;
    target.textReceiveName = null;
    target.textReceivePhone = null;
    target.text_Receive_Address = null;
    target.tv_Distance1 = null;
    target.tv_Tprice = null;
    target.expectedPointTv = null;
    target.img_Logo = null;
    target.edt_Remarks = null;
    target.linDelivery = null;
    target.linReceive = null;
    target.tv_Coupon_des = null;
    target.feeTv = null;
    target.lin_Pickup_Time = null;
    target.tv_Pickup_Time = null;
    target.changeImg = null;
    target.balanceSwitch = null;
    target.balanceTv = null;
    target.balanceLayout = null;

    // Clearing target marks this binding as spent, and it no longer keeps the fragment reachable.
    this.target = null;
  }
}
