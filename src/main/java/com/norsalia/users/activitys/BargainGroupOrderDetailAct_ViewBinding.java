/*
 * Connects each view field of a BargainGroupOrderDetailAct to the view with the matching id under
 * a root View, and later clears them. The constructor stores the target, then runs one required
 * lookup per field. A missing id, or a view of the wrong class, throws and leaves the remaining
 * fields unset. unbind then nulls every field and the stored target, so it works only once per
 * binding.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

/**
 * Accepts the activity or a subclass, so inherited fields are filled the same way.
 */
public class BargainGroupOrderDetailAct_ViewBinding<T extends BargainGroupOrderDetailAct> implements Unbinder {
  /**
   * Holds the bound object until unbind. A null here means the binding is already cleared.
   */
  protected T target;

  /**
   * source must contain every id below. Each one is required, so a layout without it makes
   * construction throw.
   */
  public BargainGroupOrderDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // This activity names the field errorLayout, although the id error_layout is the same one
    // other bindings use. The quoted string must name this class's field for the failure message
    // to be accurate.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_discounts_person = Utils.findRequiredViewAsType(source, R.id.tv_discounts_person, "field 'tv_discounts_person'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // The same shop_call_iv id is typed as ImageView here. Each binding checks only against its
    // own field's declared class.
    target.shop_call_iv = Utils.findRequiredViewAsType(source, R.id.shop_call_iv, "field 'shop_call_iv'", ImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_desc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'goods_desc'", TextView.class);
    target.tv_pay_mode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tv_pay_mode'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_discount_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tv_discount_price'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
    target.bargain_detail = Utils.findRequiredViewAsType(source, R.id.bargain_detail, "field 'bargain_detail'", TextView.class);
    target.bottom_btn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottom_btn'", TextView.class);
    target.rel_cancle = Utils.findRequiredViewAsType(source, R.id.rel_cancle, "field 'rel_cancle'", RelativeLayout.class);
    target.rel_pay = Utils.findRequiredViewAsType(source, R.id.rel_pay, "field 'rel_pay'", RelativeLayout.class);
    target.lin_bargain_info = Utils.findRequiredViewAsType(source, R.id.lin_bargain_info, "field 'lin_bargain_info'", LinearLayout.class);
    target.lin_goods = Utils.findRequiredViewAsType(source, R.id.lin_goods, "field 'lin_goods'", LinearLayout.class);
    target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
    target.lin_order_bottom = Utils.findRequiredViewAsType(source, R.id.lin_order_bottom, "field 'lin_order_bottom'", LinearLayout.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.tv_code_validity_time = Utils.findRequiredViewAsType(source, R.id.tv_code_validity_time, "field 'tv_code_validity_time'", TextView.class);
    target.tv_discounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'tv_discounts'", TextView.class);
    target.lin_code = Utils.findRequiredViewAsType(source, R.id.lin_code, "field 'lin_code'", LinearLayout.class);
    target.lin_select_pay = Utils.findRequiredViewAsType(source, R.id.lin_select_pay, "field 'lin_select_pay'", LinearLayout.class);
    target.lin_pay_way = Utils.findRequiredViewAsType(source, R.id.lin_pay_way, "field 'lin_pay_way'", LinearLayout.class);
    target.lin_refund_info = Utils.findRequiredViewAsType(source, R.id.lin_refund_info, "field 'lin_refund_info'", LinearLayout.class);
    target.tv_refund_price = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tv_refund_price'", TextView.class);
    target.tv_refund_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tv_refund_time'", TextView.class);
    target.tv_refund_reason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tv_refund_reason'", TextView.class);
    target.tv_code_status = Utils.findRequiredViewAsType(source, R.id.tv_code_status, "field 'tv_code_status'", TextView.class);
    // user_head_iv is cast to RoundedImageView here, which is narrower than ImageView. The view
    // under this id must be that class or a subclass, or the lookup throws.
    target.user_head_iv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'user_head_iv'", RoundedImageView.class);
    target.lin_progress = Utils.findRequiredViewAsType(source, R.id.lin_progress, "field 'lin_progress'", LinearLayout.class);
    // alipayCb and weixinCb are RadioButtons, so the checked and unchecked state is read from them
    // as buttons. Any exclusive choice between them is left to the layout or the activity.
    target.alipayCb = Utils.findRequiredViewAsType(source, R.id.alipay_cb, "field 'alipayCb'", RadioButton.class);
    target.weixinCb = Utils.findRequiredViewAsType(source, R.id.weixin_cb, "field 'weixinCb'", RadioButton.class);
  }

  /**
   * Call only after construction and at most once.
   */
  @Override
  public void unbind() {
    // One read of the field serves both the null check and the clears that follow.
    T target = this.target;
    // Throws when unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here. A field added there without a matching
    // line here would keep its view reachable after unbind.
    target.backIv = null;
    target.titleTv = null;
    target.errorLayout = null;
    target.tv_status = null;
    target.tv_discounts_person = null;
    target.tv_phone = null;
    target.shop_name = null;
    target.tv_address = null;
    target.shop_call_iv = null;
    target.goods_name = null;
    target.goods_desc = null;
    target.tv_pay_mode = null;
    target.tv_goods_price = null;
    target.tv_discount_price = null;
    target.tv_pay_price = null;
    target.tv_order_number = null;
    target.tv_order_time = null;
    target.tv_count_down = null;
    target.bargain_detail = null;
    target.bottom_btn = null;
    target.rel_cancle = null;
    target.rel_pay = null;
    target.lin_bargain_info = null;
    target.lin_goods = null;
    target.lin_bottom = null;
    target.lin_order_bottom = null;
    target.tv_code = null;
    target.tv_code_validity_time = null;
    target.tv_discounts = null;
    target.lin_code = null;
    target.lin_select_pay = null;
    target.lin_pay_way = null;
    target.lin_refund_info = null;
    target.tv_refund_price = null;
    target.tv_refund_time = null;
    target.tv_refund_reason = null;
    target.tv_code_status = null;
    target.user_head_iv = null;
    target.lin_progress = null;
    target.alipayCb = null;
    target.weixinCb = null;

    // Clearing the target last releases the activity and makes any further unbind throw.
    this.target = null;
  }
}
