/*
 * Binds the order-detail screen to its layout. The constructor looks up forty-one views by
 * resource id under the root view and assigns each one to a field of the target, and unbind nulls
 * those same fields. Every id is required, so a layout missing any of them fails construction. One
 * view, twFg, is taken untyped; all the others are checked against a concrete class. The binding
 * keeps the target until unbind, which may run only once.
 */
package com.norsalia.users.activitys;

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

public class TOrderDetailAct_ViewBinding<T extends TOrderDetailAct> implements Unbinder {
  /**
   * Holds the bound object between construction and unbind; null afterwards, which makes a second
   * unbind throw.
   */
  protected T target;

  /**
   * Lookups go in the written order and throw at the first id that is absent or of the wrong
   * class, naming the quoted field in the message. Because target is stored first, fields before
   * the failing lookup stay assigned.
   */
  public TOrderDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.callPhone = Utils.findRequiredViewAsType(source, R.id.call_phone, "field 'callPhone'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.typeHeadLl = Utils.findRequiredViewAsType(source, R.id.type_head_ll, "field 'typeHeadLl'", LinearLayout.class);
    // The to_pay_btn view is requested only as a TextView, so any TextView subclass satisfies the
    // check, a Button included.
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
    // The check is against the support-library NestedScrollView imported above. A scroll view of a
    // different class at main_sv makes the typed lookup throw.
    target.mainSv = Utils.findRequiredViewAsType(source, R.id.main_sv, "field 'mainSv'", NestedScrollView.class);
    // DefineErrorLayout is an app class; the view at error_layout must be an instance of it.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.goodsnameTv = Utils.findRequiredViewAsType(source, R.id.goodsname_tv, "field 'goodsnameTv'", TextView.class);
    target.goodsdescTv = Utils.findRequiredViewAsType(source, R.id.goodsdesc_tv, "field 'goodsdescTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
    target.goodsOldPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_old_price_tv, "field 'goodsOldPriceTv'", TextView.class);
    target.goodsDetailRv = Utils.findRequiredViewAsType(source, R.id.goods_detail_rv, "field 'goodsDetailRv'", RecyclerView.class);
    target.ticketRv = Utils.findRequiredViewAsType(source, R.id.ticket_rv, "field 'ticketRv'", RecyclerView.class);
    // This is typed as the imported RoundedImageView, so a plain ImageView at goods_icon_iv fails
    // the type check.
    target.goodsIconIv = Utils.findRequiredViewAsType(source, R.id.goods_icon_iv, "field 'goodsIconIv'", RoundedImageView.class);
    target.goodsTuwenRv = Utils.findRequiredViewAsType(source, R.id.goods_tuwen_rv, "field 'goodsTuwenRv'", RecyclerView.class);
    target.tuwenInfoLl = Utils.findRequiredViewAsType(source, R.id.tuwenInfo_ll, "field 'tuwenInfoLl'", LinearLayout.class);
    // This is the only untyped lookup in this file. It checks that tw_fg exists, returns a plain
    // View with no cast, and so requires twFg to be declared as View or a supertype.
    target.twFg = Utils.findRequiredView(source, R.id.tw_fg, "field 'twFg'");
    target.buynoteRv = Utils.findRequiredViewAsType(source, R.id.buynote_rv, "field 'buynoteRv'", RecyclerView.class);
    target.buynoteLl = Utils.findRequiredViewAsType(source, R.id.buynote_ll, "field 'buynoteLl'", LinearLayout.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // The ids here are used as spelled (coupon_prive_tv, dicount_price_tv). Renaming an id in the
    // layout breaks the matching R.id reference at compile time.
    target.couponPriveTv = Utils.findRequiredViewAsType(source, R.id.coupon_prive_tv, "field 'couponPriveTv'", TextView.class);
    target.couponLl = Utils.findRequiredViewAsType(source, R.id.coupon_ll, "field 'couponLl'", LinearLayout.class);
    target.zjTv = Utils.findRequiredViewAsType(source, R.id.zj_tv, "field 'zjTv'", TextView.class);
    target.zjLl = Utils.findRequiredViewAsType(source, R.id.zj_ll, "field 'zjLl'", LinearLayout.class);
    target.dicountPriceTv = Utils.findRequiredViewAsType(source, R.id.dicount_price_tv, "field 'dicountPriceTv'", TextView.class);
    target.payMethodLl = Utils.findRequiredViewAsType(source, R.id.pay_method_ll, "field 'payMethodLl'", LinearLayout.class);
    target.payMethodTv = Utils.findRequiredViewAsType(source, R.id.pay_method_tv, "field 'payMethodTv'", TextView.class);
  }

  /**
   * Rejects a repeated call with IllegalStateException. Otherwise it nulls each of the forty-one
   * fields so the target no longer references the views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.callPhone = null;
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
    target.goodsOldPriceTv = null;
    target.goodsDetailRv = null;
    target.ticketRv = null;
    target.goodsIconIv = null;
    target.goodsTuwenRv = null;
    target.tuwenInfoLl = null;
    target.twFg = null;
    target.buynoteRv = null;
    target.buynoteLl = null;
    target.rightIv = null;
    target.rightTv = null;
    target.couponPriveTv = null;
    target.couponLl = null;
    target.zjTv = null;
    target.zjLl = null;
    target.dicountPriceTv = null;
    target.payMethodLl = null;
    target.payMethodTv = null;

    // Set only after every field is cleared, so any further unbind call stops at the null check.
    this.target = null;
  }
}
