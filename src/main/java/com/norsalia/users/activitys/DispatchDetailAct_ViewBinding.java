/*
 * Connects the views of the dispatch order detail screen to the fields of a DispatchDetailAct,
 * then lets that activity release them again. The constructor looks up every view by resource id
 * in the given root view and stores it, cast to the declared type, in the matching activity field.
 * unbind reverses this by nulling the same fields and dropping its own reference to the activity.
 * Calls must come in order: construct once after the layout exists, then call unbind at most once.
 */
package com.norsalia.users.activitys;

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
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.MapContainer;

/**
 * The type parameter lets a subclass of DispatchDetailAct reuse this binding. Because the fields
 * are assigned directly from this class in the same package, every bound field in the activity
 * must be non-private.
 */
public class DispatchDetailAct_ViewBinding<T extends DispatchDetailAct> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. A null value marks the bindings as already cleared
   * and makes any later unbind call fail.
   */
  protected T target;

  /**
   * source must be the root that contains every listed id, usually the activity's content view
   * after setContentView. Each lookup is required, so one absent id or a view of an unexpected
   * class stops the constructor partway through, and fields after that line stay unset.
   */
  public DispatchDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field and exists only for the library's error message. It does not
    // affect which view is found, so renaming a field means editing both the assignment and this
    // string.
    target.wstausLl = Utils.findRequiredViewAsType(source, R.id.wstaus_ll, "field 'wstausLl'", LinearLayout.class);
    target.shoplogoIv = Utils.findRequiredViewAsType(source, R.id.shoplogo_iv, "field 'shoplogoIv'", RoundedImageView.class);
    target.shopnameTv = Utils.findRequiredViewAsType(source, R.id.shopname_tv, "field 'shopnameTv'", TextView.class);
    target.shopinfoLl = Utils.findRequiredViewAsType(source, R.id.shopinfo_ll, "field 'shopinfoLl'", LinearLayout.class);
    // The list view is only located here; the activity still has to give it an adapter and a
    // layout manager before it shows anything.
    target.wgoodsRv = Utils.findRequiredViewAsType(source, R.id.wgoods_rv, "field 'wgoodsRv'", RecyclerView.class);
    target.contactShopTv = Utils.findRequiredViewAsType(source, R.id.contact_shop_tv, "field 'contactShopTv'", TextView.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
    target.arriveTv = Utils.findRequiredViewAsType(source, R.id.arrive_tv, "field 'arriveTv'", TextView.class);
    target.addressTitleTv = Utils.findRequiredViewAsType(source, R.id.address_title_tv, "field 'addressTitleTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.contactUserTv = Utils.findRequiredViewAsType(source, R.id.contact_user_tv, "field 'contactUserTv'", TextView.class);
    target.dispatchTypeTv = Utils.findRequiredViewAsType(source, R.id.dispatch_type_tv, "field 'dispatchTypeTv'", TextView.class);
    target.dispathchinfoLl = Utils.findRequiredViewAsType(source, R.id.dispathchinfo_ll, "field 'dispathchinfoLl'", LinearLayout.class);
    target.orderCodeTv = Utils.findRequiredViewAsType(source, R.id.order_code_tv, "field 'orderCodeTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tvArriveTime, "field 'tvArriveTime'", TextView.class);
    target.tvArriveTimeTip = Utils.findRequiredViewAsType(source, R.id.tvArriveTimeTip, "field 'tvArriveTimeTip'", TextView.class);
    target.tvArriveTimeTip1 = Utils.findRequiredViewAsType(source, R.id.tvArriveTimeTip1, "field 'tvArriveTimeTip1'", TextView.class);
    // This group is bound as LinearLayoutCompat, not LinearLayout. The two classes are separate,
    // so the layout element and the activity field must both use the compat class, or the cast
    // check fails.
    target.llcArriveInfo = Utils.findRequiredViewAsType(source, R.id.llcArriveInfo, "field 'llcArriveInfo'", LinearLayoutCompat.class);
    target.tvDispatchStatus = Utils.findRequiredViewAsType(source, R.id.tvDispatchStatus, "field 'tvDispatchStatus'", TextView.class);
    target.ivSeekStatus = Utils.findRequiredViewAsType(source, R.id.ivSeekStatus, "field 'ivSeekStatus'", ImageView.class);
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.content_sv, "field 'contentSv'", NestedScrollView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    // Only the reference to the AMap MapView is taken here. Its lifecycle calls, such as onCreate
    // with the saved state, are left to the activity.
    target.psyMv = Utils.findRequiredViewAsType(source, R.id.psy_mv, "field 'psyMv'", MapView.class);
    // The map container is bound separately from the map it wraps, so the activity can reach both
    // the wrapper and the inner MapView.
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
    target.paywayTv = Utils.findRequiredViewAsType(source, R.id.payway_tv, "field 'paywayTv'", TextView.class);
    target.paywayLl = Utils.findRequiredViewAsType(source, R.id.payway_ll, "field 'paywayLl'", LinearLayout.class);
    target.contactDispatcherTv = Utils.findRequiredViewAsType(source, R.id.contact_dispatcher_tv, "field 'contactDispatcherTv'", TextView.class);
    target.distributorTv = Utils.findRequiredViewAsType(source, R.id.distributor_tv, "field 'distributorTv'", TextView.class);
    target.distributorLl = Utils.findRequiredViewAsType(source, R.id.distributor_ll, "field 'distributorLl'", LinearLayout.class);
    target.orderRemarkTv = Utils.findRequiredViewAsType(source, R.id.order_remark_tv, "field 'orderRemarkTv'", TextView.class);
    target.remarkLl = Utils.findRequiredViewAsType(source, R.id.remark_ll, "field 'remarkLl'", LinearLayout.class);
    target.shareOrderIv = Utils.findRequiredViewAsType(source, R.id.share_order_iv, "field 'shareOrderIv'", ImageView.class);
    target.zqTimeTv = Utils.findRequiredViewAsType(source, R.id.zq_time_tv, "field 'zqTimeTv'", TextView.class);
    target.zqTitleTv = Utils.findRequiredViewAsType(source, R.id.zq_title_tv, "field 'zqTitleTv'", TextView.class);
    target.zqAddressTv = Utils.findRequiredViewAsType(source, R.id.zq_address_tv, "field 'zqAddressTv'", TextView.class);
    target.zqPhoneTv = Utils.findRequiredViewAsType(source, R.id.zq_phone_tv, "field 'zqPhoneTv'", TextView.class);
    target.ddzqLl = Utils.findRequiredViewAsType(source, R.id.ddzq_ll, "field 'ddzqLl'", LinearLayout.class);
    target.distributorIvGo = Utils.findRequiredViewAsType(source, R.id.distributor_iv_go, "field 'distributorIvGo'", ImageView.class);
    target.rewardAmountTv = Utils.findRequiredViewAsType(source, R.id.reward_amount_tv, "field 'rewardAmountTv'", TextView.class);
    target.returnLl = Utils.findRequiredViewAsType(source, R.id.return_ll, "field 'returnLl'", LinearLayout.class);
    target.ddrsTv = Utils.findRequiredViewAsType(source, R.id.ddrs_tv, "field 'ddrsTv'", TextView.class);
    target.fpLl = Utils.findRequiredViewAsType(source, R.id.fp_ll, "field 'fpLl'", LinearLayout.class);
    // The "without complete" and "complete" containers are bound side by side. Code in the
    // activity that switches between them needs both to be present in the same layout.
    target.llcWithOutComplete = Utils.findRequiredViewAsType(source, R.id.llcWithOutComplete, "field 'llcWithOutComplete'", LinearLayout.class);
    target.llcComplete = Utils.findRequiredViewAsType(source, R.id.llcComplete, "field 'llcComplete'", LinearLayout.class);
    target.tvDispatchTips = Utils.findRequiredViewAsType(source, R.id.tvDispatchTips, "field 'tvDispatchTips'", TextView.class);
    target.fpTv = Utils.findRequiredViewAsType(source, R.id.fp_tv, "field 'fpTv'", TextView.class);
    target.changeAddressTv1 = Utils.findRequiredViewAsType(source, R.id.change_address_tv1, "field 'changeAddressTv1'", TextView.class);
    target.cancelOrderTv1 = Utils.findRequiredViewAsType(source, R.id.cancel_order_tv1, "field 'cancelOrderTv1'", TextView.class);
    // The resource id topay_tv1 is spelled differently from the field toPayTv1. Renaming one does
    // not rename the other; the id must match the layout and the field must match the activity.
    target.toPayTv1 = Utils.findRequiredViewAsType(source, R.id.topay_tv1, "field 'toPayTv1'", TextView.class);
    target.lxpsyTv1 = Utils.findRequiredViewAsType(source, R.id.lxpsy_tv1, "field 'lxpsyTv1'", TextView.class);
    target.cdTv1 = Utils.findRequiredViewAsType(source, R.id.cd_tv1, "field 'cdTv1'", TextView.class);
    target.rebuyTv1 = Utils.findRequiredViewAsType(source, R.id.rebuy_tv1, "field 'rebuyTv1'", TextView.class);
    target.sureOrderTv1 = Utils.findRequiredViewAsType(source, R.id.sure_order_tv1, "field 'sureOrderTv1'", TextView.class);
    target.tvLxsj1 = Utils.findRequiredViewAsType(source, R.id.tvLxsj1, "field 'tvLxsj1'", TextView.class);
    target.tvCanJuNum = Utils.findRequiredViewAsType(source, R.id.tvCanJuNum, "field 'tvCanJuNum'", TextView.class);
    target.llcSqsh = Utils.findRequiredViewAsType(source, R.id.llcSqsh, "field 'llcSqsh'", LinearLayoutCompat.class);
    target.llcPj = Utils.findRequiredViewAsType(source, R.id.llcPj, "field 'llcPj'", LinearLayoutCompat.class);
    target.llcCompleteRewardRider = Utils.findRequiredViewAsType(source, R.id.llcCompleteRewardRider, "field 'llcCompleteRewardRider'", LinearLayoutCompat.class);
    // These completion rows pair a LinearLayoutCompat container with an AppCompatTextView label.
    // Each label is typed as the AppCompat class, so a plain TextView in the layout would fail the
    // type check.
    target.tvCompleteRewardRider = Utils.findRequiredViewAsType(source, R.id.tvCompleteRewardRider, "field 'tvCompleteRewardRider'", AppCompatTextView.class);
    target.llcCompleteContractRider = Utils.findRequiredViewAsType(source, R.id.llcCompleteContractRider, "field 'llcCompleteContractRider'", LinearLayoutCompat.class);
    target.tvCompleteContractRider = Utils.findRequiredViewAsType(source, R.id.tvCompleteContractRider, "field 'tvCompleteContractRider'", AppCompatTextView.class);
    target.llcCompleteContractShop = Utils.findRequiredViewAsType(source, R.id.llcCompleteContractShop, "field 'llcCompleteContractShop'", LinearLayoutCompat.class);
    target.tvCompleteContractShop = Utils.findRequiredViewAsType(source, R.id.tvCompleteContractShop, "field 'tvCompleteContractShop'", AppCompatTextView.class);
    target.llcCompleteRebuy = Utils.findRequiredViewAsType(source, R.id.llcCompleteRebuy, "field 'llcCompleteRebuy'", LinearLayoutCompat.class);
    target.tvCompleteRebuy = Utils.findRequiredViewAsType(source, R.id.tvCompleteRebuy, "field 'tvCompleteRebuy'", AppCompatTextView.class);
    target.llcTopBack = Utils.findRequiredViewAsType(source, R.id.llcTopBack, "field 'llcTopBack'", LinearLayoutCompat.class);
    // Unlike the other llc-prefixed fields, llcDdrs is bound as a plain LinearLayout. The layout
    // element with this id must therefore be a LinearLayout or one of its subclasses.
    target.llcDdrs = Utils.findRequiredViewAsType(source, R.id.llcDdrs, "field 'llcDdrs'", LinearLayout.class);
  }

  /**
   * Meant to be called once, typically when the activity is destroyed. After it runs, the activity
   * no longer holds references to the views.
   */
  @Override
  public void unbind() {
    // The reference is copied into a local first so the field can be checked and then cleared at
    // the end, after every view field has been reset.
    T target = this.target;
    // A second call finds target null and throws at once. This makes a double unbind fail loudly
    // instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is reset here. Any field added to the constructor needs a
    // matching line in this method, or the activity keeps a reference to that view after
    // unbinding.
    target.wstausLl = null;
    target.shoplogoIv = null;
    target.shopnameTv = null;
    target.shopinfoLl = null;
    target.wgoodsRv = null;
    target.contactShopTv = null;
    target.totalMoneyTv = null;
    target.arriveTv = null;
    target.addressTitleTv = null;
    target.addressTv = null;
    target.contactUserTv = null;
    target.dispatchTypeTv = null;
    target.dispathchinfoLl = null;
    target.orderCodeTv = null;
    target.orderTimeTv = null;
    target.tvArriveTime = null;
    target.tvArriveTimeTip = null;
    target.tvArriveTimeTip1 = null;
    target.llcArriveInfo = null;
    target.tvDispatchStatus = null;
    target.ivSeekStatus = null;
    target.contentSv = null;
    target.errorLayout = null;
    // Only the field reference to the map is cleared. Whatever the MapView itself holds is
    // released through the calls the activity makes on it, not here.
    target.psyMv = null;
    target.mapContainer = null;
    target.paywayTv = null;
    target.paywayLl = null;
    target.contactDispatcherTv = null;
    target.distributorTv = null;
    target.distributorLl = null;
    target.orderRemarkTv = null;
    target.remarkLl = null;
    target.shareOrderIv = null;
    target.zqTimeTv = null;
    target.zqTitleTv = null;
    target.zqAddressTv = null;
    target.zqPhoneTv = null;
    target.ddzqLl = null;
    target.distributorIvGo = null;
    target.rewardAmountTv = null;
    target.returnLl = null;
    target.ddrsTv = null;
    target.fpLl = null;
    target.llcWithOutComplete = null;
    target.llcComplete = null;
    target.tvDispatchTips = null;
    target.fpTv = null;
    target.changeAddressTv1 = null;
    target.cancelOrderTv1 = null;
    target.toPayTv1 = null;
    target.lxpsyTv1 = null;
    target.cdTv1 = null;
    target.rebuyTv1 = null;
    target.sureOrderTv1 = null;
    target.tvLxsj1 = null;
    target.tvCanJuNum = null;
    target.llcSqsh = null;
    target.llcPj = null;
    target.llcCompleteRewardRider = null;
    target.tvCompleteRewardRider = null;
    target.llcCompleteContractRider = null;
    target.tvCompleteContractRider = null;
    target.llcCompleteContractShop = null;
    target.tvCompleteContractShop = null;
    target.llcCompleteRebuy = null;
    target.tvCompleteRebuy = null;
    target.llcTopBack = null;
    target.llcDdrs = null;

    // Clearing the stored activity last is what lets the null check above reject any later call to
    // unbind.
    this.target = null;
  }
}
