/*
 * Looks up each view the order detail screen needs in one View tree, stores it on the matching
 * field of the target, and sets every field back to null on unbind. The constructor needs a layout
 * that contains all of these ids, because each lookup is required. Fields are set in one pass and
 * cleared in the same order. Adding a view therefore means adding both a lookup line and a
 * matching null line, or unbind leaves that reference on the target.
 */
package com.norsalia.users.activitys.songshui;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norsalia.users.R;
import com.norsalia.users.ui.MapContainer;

/**
 * T lets the same binding serve WaterOrderDetailAct or any subclass of it, with each field access
 * checked against that type.
 */
public class WaterOrderDetailAct_ViewBinding<T extends WaterOrderDetailAct> implements Unbinder {
  /**
   * Holds the bound object until unbind. Afterwards it is null, which marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * source is the root searched for every id. findRequiredViewAsType throws IllegalStateException,
   * naming the field from its description string, when an id is absent or its view is not of the
   * given class. A layout that lacks any of these views therefore fails here, not later when the
   * field is first used.
   */
  public WaterOrderDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
    // Each lookup from here through tvRemark casts to AppCompatTextView, so at runtime the view
    // for each of these ids must be an AppCompatTextView or a subclass, not just a TextView.
    target.tvRefundBucketDeposit = Utils.findRequiredViewAsType(source, R.id.tvRefundBucketDeposit, "field 'tvRefundBucketDeposit'", AppCompatTextView.class);
    target.tvWaterTicketPledge = Utils.findRequiredViewAsType(source, R.id.tvWaterTicketPledge, "field 'tvWaterTicketPledge'", AppCompatTextView.class);
    target.tvFloorFee = Utils.findRequiredViewAsType(source, R.id.tvFloorFee, "field 'tvFloorFee'", AppCompatTextView.class);
    target.tvShippingFee = Utils.findRequiredViewAsType(source, R.id.tvShippingFee, "field 'tvShippingFee'", AppCompatTextView.class);
    target.tvCouponFee = Utils.findRequiredViewAsType(source, R.id.tvCouponFee, "field 'tvCouponFee'", AppCompatTextView.class);
    target.tvWalletDiscount = Utils.findRequiredViewAsType(source, R.id.tvWalletDiscount, "field 'tvWalletDiscount'", AppCompatTextView.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tvPaymentAmount, "field 'tvPaymentAmount'", AppCompatTextView.class);
    target.tvBackBucketInfoTitle = Utils.findRequiredViewAsType(source, R.id.tvBackBucketInfoTitle, "field 'tvBackBucketInfoTitle'", AppCompatTextView.class);
    target.tvBackBucketInfo = Utils.findRequiredViewAsType(source, R.id.tvBackBucketInfo, "field 'tvBackBucketInfo'", AppCompatTextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tvOrderCode, "field 'tvOrderCode'", AppCompatTextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", AppCompatTextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", AppCompatTextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", AppCompatTextView.class);
    // These two are cast to LinearLayout, while the llcComplete* group further down is cast to
    // LinearLayoutCompat. Each id's view must match the class given on its own line.
    target.llcWithOutComplete = Utils.findRequiredViewAsType(source, R.id.llcWithOutComplete, "field 'llcWithOutComplete'", LinearLayout.class);
    target.llcComplete = Utils.findRequiredViewAsType(source, R.id.llcComplete, "field 'llcComplete'", LinearLayout.class);
    target.tvDispatchTips = Utils.findRequiredViewAsType(source, R.id.tvDispatchTips, "field 'tvDispatchTips'", TextView.class);
    target.wstausLl = Utils.findRequiredViewAsType(source, R.id.wstaus_ll, "field 'wstausLl'", LinearLayout.class);
    target.ivSeekStatus = Utils.findRequiredViewAsType(source, R.id.ivSeekStatus, "field 'ivSeekStatus'", ImageView.class);
    // mapContainer is bound as the project's MapContainer class, so the view with id map_container
    // must be that type.
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.content_sv, "field 'contentSv'", NestedScrollView.class);
    // psyMv is bound as an AMap SDK MapView. The binding only stores the reference and makes no
    // map calls itself.
    target.psyMv = Utils.findRequiredViewAsType(source, R.id.psy_mv, "field 'psyMv'", MapView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tvArriveTime, "field 'tvArriveTime'", TextView.class);
    target.tvArriveTimeTip = Utils.findRequiredViewAsType(source, R.id.tvArriveTimeTip, "field 'tvArriveTimeTip'", TextView.class);
    target.tvArriveTimeTip1 = Utils.findRequiredViewAsType(source, R.id.tvArriveTimeTip1, "field 'tvArriveTimeTip1'", TextView.class);
    target.tvDispatchStatus = Utils.findRequiredViewAsType(source, R.id.tvDispatchStatus, "field 'tvDispatchStatus'", TextView.class);
    // This block through tvLxsj1 is bound as plain TextView. Any TextView subclass in the layout
    // satisfies the cast.
    target.toPayTv1 = Utils.findRequiredViewAsType(source, R.id.topay_tv1, "field 'toPayTv1'", TextView.class);
    target.lxpsyTv1 = Utils.findRequiredViewAsType(source, R.id.lxpsy_tv1, "field 'lxpsyTv1'", TextView.class);
    target.cdTv1 = Utils.findRequiredViewAsType(source, R.id.cd_tv1, "field 'cdTv1'", TextView.class);
    target.rebuyTv1 = Utils.findRequiredViewAsType(source, R.id.rebuy_tv1, "field 'rebuyTv1'", TextView.class);
    target.sureOrderTv1 = Utils.findRequiredViewAsType(source, R.id.sure_order_tv1, "field 'sureOrderTv1'", TextView.class);
    target.tvLxsj1 = Utils.findRequiredViewAsType(source, R.id.tvLxsj1, "field 'tvLxsj1'", TextView.class);
    target.llcCompleteBtns1 = Utils.findRequiredViewAsType(source, R.id.llcCompleteBtns1, "field 'llcCompleteBtns1'", LinearLayout.class);
    // The five views from here through llcPj must be LinearLayoutCompat instances for the cast to
    // succeed.
    target.llcCompleteRewardRider = Utils.findRequiredViewAsType(source, R.id.llcCompleteRewardRider, "field 'llcCompleteRewardRider'", LinearLayoutCompat.class);
    target.llcCompleteContractRider = Utils.findRequiredViewAsType(source, R.id.llcCompleteContractRider, "field 'llcCompleteContractRider'", LinearLayoutCompat.class);
    target.llcCompleteContractShop = Utils.findRequiredViewAsType(source, R.id.llcCompleteContractShop, "field 'llcCompleteContractShop'", LinearLayoutCompat.class);
    target.llcCompleteRebuy = Utils.findRequiredViewAsType(source, R.id.llcCompleteRebuy, "field 'llcCompleteRebuy'", LinearLayoutCompat.class);
    target.llcPj = Utils.findRequiredViewAsType(source, R.id.llcPj, "field 'llcPj'", LinearLayoutCompat.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tvCancelOrder, "field 'tvCancelOrder'", TextView.class);
    target.tvApplyRefund = Utils.findRequiredViewAsType(source, R.id.tvApplyRefund, "field 'tvApplyRefund'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the null check and every assignment below work on one reference.
    T target = this.target;
    // A second call after the bindings are cleared fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the target's references to the view tree, so the views are not
    // kept alive through the target after unbind.
    target.backIv = null;
    target.titleTv = null;
    target.rvGoods = null;
    target.tvRefundBucketDeposit = null;
    target.tvWaterTicketPledge = null;
    target.tvFloorFee = null;
    target.tvShippingFee = null;
    target.tvCouponFee = null;
    target.tvWalletDiscount = null;
    target.tvPaymentAmount = null;
    target.tvBackBucketInfoTitle = null;
    target.tvBackBucketInfo = null;
    target.tvOrderCode = null;
    target.tvCreateTime = null;
    target.tvOrderStatus = null;
    target.tvAddress = null;
    target.tvRemark = null;
    target.llcWithOutComplete = null;
    target.llcComplete = null;
    target.tvDispatchTips = null;
    target.wstausLl = null;
    target.ivSeekStatus = null;
    target.mapContainer = null;
    target.contentSv = null;
    target.psyMv = null;
    target.tvArriveTime = null;
    target.tvArriveTimeTip = null;
    target.tvArriveTimeTip1 = null;
    target.tvDispatchStatus = null;
    target.toPayTv1 = null;
    target.lxpsyTv1 = null;
    target.cdTv1 = null;
    target.rebuyTv1 = null;
    target.sureOrderTv1 = null;
    target.tvLxsj1 = null;
    target.llcCompleteBtns1 = null;
    target.llcCompleteRewardRider = null;
    target.llcCompleteContractRider = null;
    target.llcCompleteContractShop = null;
    target.llcCompleteRebuy = null;
    target.llcPj = null;
    target.tvCancelOrder = null;
    target.tvApplyRefund = null;

    // Target is cleared last so every field is reset before the next call can reach the check
    // above.
    this.target = null;
  }
}
