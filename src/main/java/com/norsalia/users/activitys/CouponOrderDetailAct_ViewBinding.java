/*
 * Binds each view field of a CouponOrderDetailAct to the view with the matching resource id under
 * a given root view, and later clears those fields. The constructor looks up all 34 views at once
 * through ButterKnife's Utils, which fails when an id is absent or the view has another type.
 * unbind nulls the same 34 fields and then the stored target, so the binding can be cleared only
 * once.
 */
package com.norsalia.users.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

/**
 * The type parameter lets the binding fill the fields of CouponOrderDetailAct or of any subclass
 * of it.
 */
public class CouponOrderDetailAct_ViewBinding<T extends CouponOrderDetailAct> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value marks the binding as already
   * cleared.
   */
  protected T target;

  /**
   * Lookups run top to bottom, so if one id is missing the exception stops the constructor with
   * the earlier fields already assigned and the later ones left untouched.
   */
  @UiThread
  public CouponOrderDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when this lookup fails, so it should
    // match the field it describes.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.typeHeadLl = Utils.findRequiredViewAsType(source, R.id.type_head_ll, "field 'typeHeadLl'", LinearLayout.class);
    target.toPayBtn = Utils.findRequiredViewAsType(source, R.id.to_pay_btn, "field 'toPayBtn'", TextView.class);
    target.shopnameTv = Utils.findRequiredViewAsType(source, R.id.shopname_tv, "field 'shopnameTv'", TextView.class);
    target.shopaddressTv = Utils.findRequiredViewAsType(source, R.id.shopaddress_tv, "field 'shopaddressTv'", TextView.class);
    target.shopinfoLl = Utils.findRequiredViewAsType(source, R.id.shopinfo_ll, "field 'shopinfoLl'", LinearLayout.class);
    target.goodsDetailLl = Utils.findRequiredViewAsType(source, R.id.goods_detail_ll, "field 'goodsDetailLl'", LinearLayout.class);
    target.twxqLl = Utils.findRequiredViewAsType(source, R.id.twxq_ll, "field 'twxqLl'", LinearLayout.class);
    target.seeTwxqLl = Utils.findRequiredViewAsType(source, R.id.see_twxq_ll, "field 'seeTwxqLl'", LinearLayout.class);
    target.goodsinfoLl = Utils.findRequiredViewAsType(source, R.id.goodsinfo_ll, "field 'goodsinfoLl'", LinearLayout.class);
    target.orderCodeTv = Utils.findRequiredViewAsType(source, R.id.order_code_tv, "field 'orderCodeTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.buyNumTv = Utils.findRequiredViewAsType(source, R.id.buy_num_tv, "field 'buyNumTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.orderDetailInfoLl = Utils.findRequiredViewAsType(source, R.id.order_detail_info_ll, "field 'orderDetailInfoLl'", LinearLayout.class);
    target.orderInfoLl = Utils.findRequiredViewAsType(source, R.id.order_info_ll, "field 'orderInfoLl'", LinearLayout.class);
    // The scroll container is typed as the support NestedScrollView, so the layout must use that
    // class under main_sv or the typed lookup fails.
    target.mainSv = Utils.findRequiredViewAsType(source, R.id.main_sv, "field 'mainSv'", NestedScrollView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.goodsnameTv = Utils.findRequiredViewAsType(source, R.id.goodsname_tv, "field 'goodsnameTv'", TextView.class);
    target.goodsdescTv = Utils.findRequiredViewAsType(source, R.id.goodsdesc_tv, "field 'goodsdescTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
    target.ticketRv = Utils.findRequiredViewAsType(source, R.id.ticket_rv, "field 'ticketRv'", RecyclerView.class);
    target.goodsIconIv = Utils.findRequiredViewAsType(source, R.id.goods_icon_iv, "field 'goodsIconIv'", RoundedImageView.class);
    target.goodsTuwenRv = Utils.findRequiredViewAsType(source, R.id.goods_tuwen_rv, "field 'goodsTuwenRv'", RecyclerView.class);
    target.tuwenInfoLl = Utils.findRequiredViewAsType(source, R.id.tuwenInfo_ll, "field 'tuwenInfoLl'", LinearLayout.class);
    // The untyped lookup stores this view as a plain View, so any widget class under tw_fg is
    // accepted.
    target.twFg = Utils.findRequiredView(source, R.id.tw_fg, "field 'twFg'");
    target.couponNameTv = Utils.findRequiredViewAsType(source, R.id.coupon_name_tv, "field 'couponNameTv'", TextView.class);
    target.couponOldpriceTv = Utils.findRequiredViewAsType(source, R.id.coupon_oldprice_tv, "field 'couponOldpriceTv'", TextView.class);
    target.couponDescTv = Utils.findRequiredViewAsType(source, R.id.coupon_desc_tv, "field 'couponDescTv'", TextView.class);
    target.buynoteRv = Utils.findRequiredViewAsType(source, R.id.buynote_rv, "field 'buynoteRv'", RecyclerView.class);
    target.buynoteLl = Utils.findRequiredViewAsType(source, R.id.buynote_ll, "field 'buynoteLl'", LinearLayout.class);
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.call_phone, "field 'callPhone'", ImageView.class);
    target.dicountPriceTv = Utils.findRequiredViewAsType(source, R.id.dicount_price_tv, "field 'dicountPriceTv'", TextView.class);
  }

  /**
   * Must be called at most once per binding; a second call finds a null target and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The local copy lets the method keep using the activity after the field itself is cleared at
    // the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.typeHeadLl = null;
    target.toPayBtn = null;
    target.shopnameTv = null;
    target.shopaddressTv = null;
    target.shopinfoLl = null;
    target.goodsDetailLl = null;
    target.twxqLl = null;
    target.seeTwxqLl = null;
    target.goodsinfoLl = null;
    target.orderCodeTv = null;
    target.orderTimeTv = null;
    target.buyNumTv = null;
    target.totalPriceTv = null;
    target.orderDetailInfoLl = null;
    target.orderInfoLl = null;
    target.mainSv = null;
    target.errorLayout = null;
    target.goodsnameTv = null;
    target.goodsdescTv = null;
    target.goodsPriceTv = null;
    target.ticketRv = null;
    target.goodsIconIv = null;
    target.goodsTuwenRv = null;
    target.tuwenInfoLl = null;
    target.twFg = null;
    target.couponNameTv = null;
    target.couponOldpriceTv = null;
    target.couponDescTv = null;
    target.buynoteRv = null;
    target.buynoteLl = null;
    target.callPhone = null;
    target.dicountPriceTv = null;

    // Clearing the target releases the activity from this binding and arms the already-cleared
    // check for any later call.
    this.target = null;
  }
}
