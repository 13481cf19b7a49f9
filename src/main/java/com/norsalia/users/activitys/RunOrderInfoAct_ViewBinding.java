/*
 * Connects the order-detail activity's view fields to the views in a given layout, and later
 * clears them. The constructor looks up each view by resource id inside source, casts it to the
 * field's type and stores it on target. unbind then sets each field the constructor assigned back
 * to null and forgets target. The two calls must come in that order, and unbind may run only once
 * per instance: a second call finds target already null and throws.
 */
package com.norsalia.users.activitys;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norsalia.users.R;
import com.norsalia.users.ui.CountTimerTextView;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.MapContainer;

/**
 * Typed on T so the same binding accepts the activity or any subclass of it. Because it writes the
 * activity's fields directly, those fields must be visible from this package rather than private.
 */
public class RunOrderInfoAct_ViewBinding<T extends RunOrderInfoAct> implements Unbinder {
  /**
   * Holds the activity from construction until unbind, and is null afterwards; that null is how
   * unbind detects a repeated call.
   */
  protected T target;

  /**
   * source is the root view searched for every id. Each lookup is required, so the first id that
   * is absent from the layout, or present with an incompatible view class, makes ButterKnife throw
   * IllegalStateException naming the quoted field. Fields assigned before that point stay set on
   * target.
   */
  public RunOrderInfoAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each line pairs an id, a field and a class. The quoted description only feeds the error
    // message, so a stale description gives misleading errors but changes no behaviour.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.right_Iv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'right_Iv'", ImageView.class);
    // The view with this id must be a DefineErrorLayout or a subclass of it. A plain layout here
    // fails the cast at bind time rather than later, when the field is used.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.lin_Order_Info = Utils.findRequiredViewAsType(source, R.id.lin_order_info, "field 'lin_Order_Info'", LinearLayout.class);
    target.lin_Auto_Cancel = Utils.findRequiredViewAsType(source, R.id.lin_auto_cancel, "field 'lin_Auto_Cancel'", LinearLayout.class);
    target.Rel_Pay = Utils.findRequiredViewAsType(source, R.id.rel_pay, "field 'Rel_Pay'", RelativeLayout.class);
    target.Tv_Cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'Tv_Cancel'", TextView.class);
    target.Tv_Status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'Tv_Status'", TextView.class);
    target.Tv_Order_Status_Info = Utils.findRequiredViewAsType(source, R.id.tv_order_status_info, "field 'Tv_Order_Status_Info'", TextView.class);
    target.lin_distributor_info = Utils.findRequiredViewAsType(source, R.id.lin_distributor_info, "field 'lin_distributor_info'", LinearLayout.class);
    target.Rel_Distributor_Phone = Utils.findRequiredViewAsType(source, R.id.rel_distributor_phone, "field 'Rel_Distributor_Phone'", RelativeLayout.class);
    target.Lin_Discount = Utils.findRequiredViewAsType(source, R.id.lin_discount, "field 'Lin_Discount'", LinearLayout.class);
    target.Lin_Payment_Method = Utils.findRequiredViewAsType(source, R.id.lin_payment_method, "field 'Lin_Payment_Method'", LinearLayout.class);
    target.Lin_pay_number = Utils.findRequiredViewAsType(source, R.id.lin_pay_number, "field 'Lin_pay_number'", LinearLayout.class);
    target.reward_ll = Utils.findRequiredViewAsType(source, R.id.reward_ll, "field 'reward_ll'", LinearLayout.class);
    target.Lin_Logistics_Number = Utils.findRequiredViewAsType(source, R.id.lin_logistics_number, "field 'Lin_Logistics_Number'", LinearLayout.class);
    target.Rel_Cancel = Utils.findRequiredViewAsType(source, R.id.rel_cancel, "field 'Rel_Cancel'", RelativeLayout.class);
    target.Lin_No_Refund = Utils.findRequiredViewAsType(source, R.id.lin_no_refund, "field 'Lin_No_Refund'", LinearLayout.class);
    target.Lin_Bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'Lin_Bottom'", LinearLayout.class);
    target.Tv_Bottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'Tv_Bottom'", TextView.class);
    target.Tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'Tv_order_time'", TextView.class);
    // The ids from here on use the text_ prefix while the fields use Tv_. Matching is done only by
    // R.id, never by field name.
    target.Tv_delivery_address = Utils.findRequiredViewAsType(source, R.id.text_delivery_address, "field 'Tv_delivery_address'", TextView.class);
    target.Tv_delivery_name = Utils.findRequiredViewAsType(source, R.id.text_delivery_name, "field 'Tv_delivery_name'", TextView.class);
    target.Tv_delivery_phone = Utils.findRequiredViewAsType(source, R.id.text_delivery_phone, "field 'Tv_delivery_phone'", TextView.class);
    target.Tv_receive_address = Utils.findRequiredViewAsType(source, R.id.text_receive_address, "field 'Tv_receive_address'", TextView.class);
    target.Tv_receive_name = Utils.findRequiredViewAsType(source, R.id.text_receive_name, "field 'Tv_receive_name'", TextView.class);
    target.Tv_receive_phone = Utils.findRequiredViewAsType(source, R.id.text_receive_phone, "field 'Tv_receive_phone'", TextView.class);
    target.Tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'Tv_distance'", TextView.class);
    target.Tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'Tv_price'", TextView.class);
    target.Tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'Tv_pay_price'", TextView.class);
    target.Tv_requiredTime = Utils.findRequiredViewAsType(source, R.id.tv_requiredTime, "field 'Tv_requiredTime'", TextView.class);
    target.Tv_goodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'Tv_goodName'", TextView.class);
    target.Tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'Tv_remark'", TextView.class);
    target.Tv_orderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'Tv_orderNo'", TextView.class);
    target.Tv_outTradeNo = Utils.findRequiredViewAsType(source, R.id.tv_outTradeNo, "field 'Tv_outTradeNo'", TextView.class);
    target.Tv_payMethod = Utils.findRequiredViewAsType(source, R.id.tv_payMethod, "field 'Tv_payMethod'", TextView.class);
    target.Tv_distributor_name = Utils.findRequiredViewAsType(source, R.id.tv_distributor_name, "field 'Tv_distributor_name'", TextView.class);
    // Unlike its neighbours this is cast to CountTimerTextView, so the layout's tv_pay_time
    // element must be that class, not a plain TextView.
    target.Tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'Tv_pay_time'", CountTimerTextView.class);
    target.Tv_dispatchCode = Utils.findRequiredViewAsType(source, R.id.tv_dispatchCode, "field 'Tv_dispatchCode'", TextView.class);
    target.Rel_rec = Utils.findRequiredViewAsType(source, R.id.rel_rec, "field 'Rel_rec'", RelativeLayout.class);
    target.Rel_send = Utils.findRequiredViewAsType(source, R.id.rel_send, "field 'Rel_send'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.img_Share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_Share'", ImageView.class);
    target.tv_EstimatePrice = Utils.findRequiredViewAsType(source, R.id.tv_estimatePrice, "field 'tv_EstimatePrice'", TextView.class);
    target.lin_EstimatePrice = Utils.findRequiredViewAsType(source, R.id.lin_estimatePrice, "field 'lin_EstimatePrice'", LinearLayout.class);
    target.rel_Type = Utils.findRequiredViewAsType(source, R.id.rel_type, "field 'rel_Type'", RelativeLayout.class);
    target.tv_Type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_Type'", TextView.class);
    target.good_info_tv = Utils.findRequiredViewAsType(source, R.id.good_info_tv, "field 'good_info_tv'", TextView.class);
    target.tv_Goodsname = Utils.findRequiredViewAsType(source, R.id.tv_goodsname, "field 'tv_Goodsname'", TextView.class);
    target.name_ll = Utils.findRequiredViewAsType(source, R.id.name_ll, "field 'name_ll'", LinearLayout.class);
    target.tv_Discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_Discount'", TextView.class);
    // Bound as an AMap MapView. Binding only stores the reference and forwards none of the map's
    // lifecycle calls.
    target.psyMv = Utils.findRequiredViewAsType(source, R.id.psy_mv, "field 'psyMv'", MapView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    // ps_tv is bound as a LinearLayout despite its suffix. Turning that layout element into a
    // TextView would make this cast fail.
    target.ps_tv = Utils.findRequiredViewAsType(source, R.id.ps_tv, "field 'ps_tv'", LinearLayout.class);
    target.imgs_ll = Utils.findRequiredViewAsType(source, R.id.imgs_ll, "field 'imgs_ll'", LinearLayout.class);
    target.ll_weight = Utils.findRequiredViewAsType(source, R.id.ll_weight, "field 'll_weight'", LinearLayout.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvWeightPrice = Utils.findRequiredViewAsType(source, R.id.tv_weight_price, "field 'tvWeightPrice'", TextView.class);
    target.tvSpecialName = Utils.findRequiredViewAsType(source, R.id.tv_special_name, "field 'tvSpecialName'", TextView.class);
    target.tvSpecialPrice = Utils.findRequiredViewAsType(source, R.id.tv_special_price, "field 'tvSpecialPrice'", TextView.class);
    target.tvRewardPrice = Utils.findRequiredViewAsType(source, R.id.tv_reward_price, "field 'tvRewardPrice'", TextView.class);
    // The lookups do not depend on each other, so the img3, img1, img2 order only decides which
    // missing view is reported first.
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.teshuLl = Utils.findRequiredViewAsType(source, R.id.teshu_ll, "field 'teshuLl'", LinearLayout.class);
    target.ll_img = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'll_img'", LinearLayout.class);
    target.teshu_time_ll = Utils.findRequiredViewAsType(source, R.id.teshu_time_ll, "field 'teshu_time_ll'", LinearLayout.class);
    target.tv_special_time_price = Utils.findRequiredViewAsType(source, R.id.tv_special_time_price, "field 'tv_special_time_price'", TextView.class);
    target.text_delivery_name_ll = Utils.findRequiredViewAsType(source, R.id.text_delivery_name_ll, "field 'text_delivery_name_ll'", LinearLayout.class);
    target.lin_purse = Utils.findRequiredViewAsType(source, R.id.lin_purse, "field 'lin_purse'", LinearLayout.class);
    target.tv_purse = Utils.findRequiredViewAsType(source, R.id.tv_purse, "field 'tv_purse'", TextView.class);
    // The layout must use the support-library NestedScrollView for content_sv; a framework
    // ScrollView with that id fails the cast.
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.content_sv, "field 'contentSv'", NestedScrollView.class);
  }

  /**
   * Reverses the constructor. After it returns, any activity code that reads these fields gets
   * null and throws NullPointerException on use, so it should run only once the views are no
   * longer needed.
   */
  @Override
  public void unbind() {
    // Copies target into a local so the null check and all the clears below work on one reference.
    T target = this.target;
    // Reached by a second unbind on the same instance; callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the fields in the same order the constructor assigned them, so the activity no longer
    // holds references to the views of the bound layout.
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.right_Iv = null;
    target.errorLayout = null;
    target.lin_Order_Info = null;
    target.lin_Auto_Cancel = null;
    target.Rel_Pay = null;
    target.Tv_Cancel = null;
    target.Tv_Status = null;
    target.Tv_Order_Status_Info = null;
    target.lin_distributor_info = null;
    target.Rel_Distributor_Phone = null;
    target.Lin_Discount = null;
    target.Lin_Payment_Method = null;
    target.Lin_pay_number = null;
    target.reward_ll = null;
    target.Lin_Logistics_Number = null;
    target.Rel_Cancel = null;
    target.Lin_No_Refund = null;
    target.Lin_Bottom = null;
    target.Tv_Bottom = null;
    target.Tv_order_time = null;
    target.Tv_delivery_address = null;
    target.Tv_delivery_name = null;
    target.Tv_delivery_phone = null;
    target.Tv_receive_address = null;
    target.Tv_receive_name = null;
    target.Tv_receive_phone = null;
    target.Tv_distance = null;
    target.Tv_price = null;
    target.Tv_pay_price = null;
    target.Tv_requiredTime = null;
    target.Tv_goodName = null;
    target.Tv_remark = null;
    target.Tv_orderNo = null;
    target.Tv_outTradeNo = null;
    target.Tv_payMethod = null;
    target.Tv_distributor_name = null;
    target.Tv_pay_time = null;
    target.Tv_dispatchCode = null;
    target.Rel_rec = null;
    target.Rel_send = null;
    target.recyclerview = null;
    target.img_Share = null;
    target.tv_EstimatePrice = null;
    target.lin_EstimatePrice = null;
    target.rel_Type = null;
    target.tv_Type = null;
    target.good_info_tv = null;
    target.tv_Goodsname = null;
    target.name_ll = null;
    target.tv_Discount = null;
    // Nulling psyMv only drops the reference; the map is not paused or destroyed here.
    target.psyMv = null;
    target.mapContainer = null;
    target.time_tv = null;
    target.tv_send = null;
    target.ps_tv = null;
    target.imgs_ll = null;
    target.ll_weight = null;
    target.tvWeight = null;
    target.tvWeightPrice = null;
    target.tvSpecialName = null;
    target.tvSpecialPrice = null;
    target.tvRewardPrice = null;
    target.img3 = null;
    target.img1 = null;
    target.img2 = null;
    target.teshuLl = null;
    target.ll_img = null;
    target.teshu_time_ll = null;
    target.tv_special_time_price = null;
    target.text_delivery_name_ll = null;
    target.lin_purse = null;
    target.tv_purse = null;
    target.contentSv = null;

    // Forgetting target last is what makes the guard above reject any later call.
    this.target = null;
  }
}
