/*
 * Connects the order detail activity's view fields to the views of its inflated layout, and clears
 * them again. The constructor looks up each id in source and assigns the view to the matching
 * field of target, which works because the class is in the same package. unbind sets the same
 * fields back to null and drops target. A missing id or a view of the wrong class makes the
 * constructor fail with a message naming the field, so the layout must contain all of these views.
 */
package com.norsalia.users.activitys;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class PinTuanOrderDetailAct_ViewBinding<T extends PinTuanOrderDetailAct> implements Unbinder {
  /**
   * Held only between construction and unbind. A null value afterwards marks the binding as
   * released.
   */
  protected T target;

  @UiThread
  public PinTuanOrderDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // The title bar pair, bound by the same back_iv and title_tv ids the feedback screen uses.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Status and shipping rows. Each id must resolve to a TextView or a subclass, otherwise the
    // type check fails.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_send_mode = Utils.findRequiredViewAsType(source, R.id.tv_send_mode, "field 'tv_send_mode'", TextView.class);
    target.tv_express_mode = Utils.findRequiredViewAsType(source, R.id.tv_express_mode, "field 'tv_express_mode'", TextView.class);
    target.tv_express_number = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tv_express_number'", TextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    // Shop block. shop_call_iv is checked as an ImageView, so swapping it for another widget type
    // in the layout breaks binding.
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.shop_call_iv = Utils.findRequiredViewAsType(source, R.id.shop_call_iv, "field 'shop_call_iv'", ImageView.class);
    // Goods rows, both checked as TextView.
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_price_and_number = Utils.findRequiredViewAsType(source, R.id.goods_price_and_number, "field 'goods_price_and_number'", TextView.class);
    // Price rows, all TextViews. Each field receives whatever TextView subclass the layout
    // declares.
    target.tv_pay_mode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tv_pay_mode'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tv_discount_price'", TextView.class);
    target.tv_purse_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_purse_discount_price, "field 'tv_purse_discount_price'", TextView.class);
    target.tv_send_price = Utils.findRequiredViewAsType(source, R.id.tv_send_price, "field 'tv_send_price'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    // Order number, order time and countdown rows, each a TextView.
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
    // Fields follow the layout ids as they stand, including name and tv_sned_address. Renaming an
    // id means changing both this lookup and the matching field.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tv_sned_address = Utils.findRequiredViewAsType(source, R.id.tv_sned_address, "field 'tv_sned_address'", TextView.class);
    target.pintuan_detail = Utils.findRequiredViewAsType(source, R.id.pintuan_detail, "field 'pintuan_detail'", TextView.class);
    // delete_order is a TextView, while rel_cancle and rel_pay are checked as RelativeLayout, so
    // their layout tags must stay RelativeLayout or a subclass.
    target.delete_order = Utils.findRequiredViewAsType(source, R.id.delete_order, "field 'delete_order'", TextView.class);
    target.rel_cancle = Utils.findRequiredViewAsType(source, R.id.rel_cancle, "field 'rel_cancle'", RelativeLayout.class);
    target.rel_pay = Utils.findRequiredViewAsType(source, R.id.rel_pay, "field 'rel_pay'", RelativeLayout.class);
    // Section containers checked as LinearLayout. The layout must declare them as LinearLayout or
    // a subclass.
    target.lin_pintuan_info = Utils.findRequiredViewAsType(source, R.id.lin_pintuan_info, "field 'lin_pintuan_info'", LinearLayout.class);
    target.tv_feedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tv_feedback'", TextView.class);
    target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
    target.lin_logistics = Utils.findRequiredViewAsType(source, R.id.lin_logistics, "field 'lin_logistics'", LinearLayout.class);
    target.lin_order_bottom = Utils.findRequiredViewAsType(source, R.id.lin_order_bottom, "field 'lin_order_bottom'", LinearLayout.class);
    target.lin_order_info = Utils.findRequiredViewAsType(source, R.id.lin_order_info, "field 'lin_order_info'", LinearLayout.class);
    // Refund rows. tv_refund_price, tv_refund_time and tv_refund_reason are TextViews, with tv_ts
    // between them.
    target.tv_refund_price = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tv_refund_price'", TextView.class);
    target.tv_ts = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tv_ts'", TextView.class);
    // user_head_iv is checked against the imported RoundedImageView, so a plain ImageView under
    // that id fails the type check.
    target.user_head_iv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'user_head_iv'", RoundedImageView.class);
    target.tv_refund_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tv_refund_time'", TextView.class);
    target.tv_refund_reason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tv_refund_reason'", TextView.class);
    target.tv_buyRemark = Utils.findRequiredViewAsType(source, R.id.tv_buyRemark, "field 'tv_buyRemark'", TextView.class);
    target.pickupAddress = Utils.findRequiredViewAsType(source, R.id.pickupAddress, "field 'pickupAddress'", TextView.class);
    // Further section containers, all checked as LinearLayout.
    target.lin_progress = Utils.findRequiredViewAsType(source, R.id.lin_progress, "field 'lin_progress'", LinearLayout.class);
    target.lin_info = Utils.findRequiredViewAsType(source, R.id.lin_info, "field 'lin_info'", LinearLayout.class);
    target.lin_refund_info = Utils.findRequiredViewAsType(source, R.id.lin_refund_info, "field 'lin_refund_info'", LinearLayout.class);
    target.lin_pay_way = Utils.findRequiredViewAsType(source, R.id.lin_pay_way, "field 'lin_pay_way'", LinearLayout.class);
    // Payment choices: the two indicator images are ImageViews, and their rows and the lin_pay
    // container are LinearLayouts.
    target.img_pay_weixin = Utils.findRequiredViewAsType(source, R.id.img_pay_weixin, "field 'img_pay_weixin'", ImageView.class);
    target.img_pay_zfb = Utils.findRequiredViewAsType(source, R.id.img_pay_zfb, "field 'img_pay_zfb'", ImageView.class);
    target.lin_pay_weixin = Utils.findRequiredViewAsType(source, R.id.lin_pay_weixin, "field 'lin_pay_weixin'", LinearLayout.class);
    target.lin_pay_zfb = Utils.findRequiredViewAsType(source, R.id.lin_pay_zfb, "field 'lin_pay_zfb'", LinearLayout.class);
    target.lin_pay = Utils.findRequiredViewAsType(source, R.id.lin_pay, "field 'lin_pay'", LinearLayout.class);
    // error_layout is checked as the app's DefineErrorLayout, not a framework view class.
    target.error_layout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'error_layout'", DefineErrorLayout.class);
    target.lin_buyRemark = Utils.findRequiredViewAsType(source, R.id.lin_buyRemark, "field 'lin_buyRemark'", LinearLayout.class);
    target.lin_send_info = Utils.findRequiredViewAsType(source, R.id.lin_send_info, "field 'lin_send_info'", LinearLayout.class);
    target.lin_name_phone = Utils.findRequiredViewAsType(source, R.id.lin_name_phone, "field 'lin_name_phone'", LinearLayout.class);
    // addPEvalappend uses the same spelling for its id and its field.
    target.addPEvalappend = Utils.findRequiredViewAsType(source, R.id.addPEvalappend, "field 'addPEvalappend'", TextView.class);
    target.lin_goods_detail = Utils.findRequiredViewAsType(source, R.id.lin_goods_detail, "field 'lin_goods_detail'", LinearLayout.class);
    // From here the ids are snake_case while the fields are camelCase, such as ship_time_desc
    // bound into shipTimeDesc. The string argument names the field, not the id, for the failure
    // message.
    target.shipTimeDesc = Utils.findRequiredViewAsType(source, R.id.ship_time_desc, "field 'shipTimeDesc'", TextView.class);
    // codeLine uses findRequiredView with no class argument, so only presence is checked and the
    // view is assigned without a type check.
    target.codeLine = Utils.findRequiredView(source, R.id.code_line, "field 'codeLine'");
    // Pickup block: the code image, the code text and its container, and then the reward and
    // pickup time rows.
    target.erWeiIv = Utils.findRequiredViewAsType(source, R.id.er_wei_iv, "field 'erWeiIv'", ImageView.class);
    target.pickUpCode = Utils.findRequiredViewAsType(source, R.id.pick_up_code, "field 'pickUpCode'", TextView.class);
    target.pickLl = Utils.findRequiredViewAsType(source, R.id.pick_ll, "field 'pickLl'", LinearLayout.class);
    target.rewardAmountTv = Utils.findRequiredViewAsType(source, R.id.reward_amount_tv, "field 'rewardAmountTv'", TextView.class);
    target.pickupTimeTv = Utils.findRequiredViewAsType(source, R.id.pickup_time_tv, "field 'pickupTimeTv'", TextView.class);
    // Return container and the time and address title rows that follow it.
    target.returnLl = Utils.findRequiredViewAsType(source, R.id.return_ll, "field 'returnLl'", LinearLayout.class);
    target.timeTitleTv = Utils.findRequiredViewAsType(source, R.id.time_title_tv, "field 'timeTitleTv'", TextView.class);
    target.addressTitleTv = Utils.findRequiredViewAsType(source, R.id.address_title_tv, "field 'addressTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind. The first call nulls target, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the same fields the constructor set, in the same order, so the activity keeps no view
    // references after unbinding.
    target.backIv = null;
    target.titleTv = null;
    target.tv_status = null;
    target.tv_send_mode = null;
    target.tv_express_mode = null;
    target.tv_express_number = null;
    target.tv_copy = null;
    target.shop_name = null;
    target.tv_address = null;
    target.shop_call_iv = null;
    target.goods_name = null;
    target.goods_price_and_number = null;
    target.tv_pay_mode = null;
    target.tv_goods_price = null;
    target.tv_discount_price = null;
    target.tv_purse_discount_price = null;
    target.tv_send_price = null;
    target.tv_pay_price = null;
    target.tv_order_number = null;
    target.tv_order_time = null;
    target.tv_count_down = null;
    target.name = null;
    target.tv_sned_address = null;
    target.pintuan_detail = null;
    target.delete_order = null;
    target.rel_cancle = null;
    target.rel_pay = null;
    target.lin_pintuan_info = null;
    target.tv_feedback = null;
    target.lin_bottom = null;
    target.lin_logistics = null;
    target.lin_order_bottom = null;
    target.lin_order_info = null;
    target.tv_refund_price = null;
    target.tv_ts = null;
    target.user_head_iv = null;
    target.tv_refund_time = null;
    target.tv_refund_reason = null;
    target.tv_buyRemark = null;
    target.pickupAddress = null;
    target.lin_progress = null;
    target.lin_info = null;
    target.lin_refund_info = null;
    target.lin_pay_way = null;
    target.img_pay_weixin = null;
    target.img_pay_zfb = null;
    target.lin_pay_weixin = null;
    target.lin_pay_zfb = null;
    target.lin_pay = null;
    target.error_layout = null;
    target.lin_buyRemark = null;
    target.lin_send_info = null;
    target.lin_name_phone = null;
    target.addPEvalappend = null;
    target.lin_goods_detail = null;
    target.shipTimeDesc = null;
    target.codeLine = null;
    target.erWeiIv = null;
    target.pickUpCode = null;
    target.pickLl = null;
    target.rewardAmountTv = null;
    target.pickupTimeTv = null;
    target.returnLl = null;
    target.timeTitleTv = null;
    target.addressTitleTv = null;

    // Target is dropped last, which is what makes the guard above fire on any later call.
    this.target = null;
  }
}
