/*
 * Looks up the order-detail screen's views in the given root and stores them on the activity's
 * fields, covering the title bar, shop info, goods list, totals, delivery and pickup details,
 * dispatcher, payment, remark, map and error layout. Each constructor lookup is independent, and
 * unbind walks the same fields in the same order, setting them to null. The two lists must stay in
 * step: a field bound in the constructor but not listed in unbind keeps its view referenced after
 * unbinding.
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

import com.amap.api.maps.MapView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.MapContainer;

public class WOrderDetailAct_ViewBinding<T extends WOrderDetailAct> implements Unbinder {
  protected T target;

  /**
   * If any lookup throws, the fields assigned before it stay set on the target and this.target is
   * already set, so the activity can be left partly bound.
   */
  public WOrderDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each typed lookup checks the view's class as well as its presence; for example, if back_iv
    // were a TextView in the layout, this line would throw instead of assigning.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    // titleFg uses the untyped findRequiredView, so any view class is accepted and only the id's
    // presence is checked.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.wstausLl = Utils.findRequiredViewAsType(source, R.id.wstaus_ll, "field 'wstausLl'", LinearLayout.class);
    // The cast check requires the view at shoplogo_iv to be a RoundedImageView or a subclass of
    // it.
    target.shoplogoIv = Utils.findRequiredViewAsType(source, R.id.shoplogo_iv, "field 'shoplogoIv'", RoundedImageView.class);
    target.shopnameTv = Utils.findRequiredViewAsType(source, R.id.shopname_tv, "field 'shopnameTv'", TextView.class);
    target.shopinfoLl = Utils.findRequiredViewAsType(source, R.id.shopinfo_ll, "field 'shopinfoLl'", LinearLayout.class);
    target.wgoodsRv = Utils.findRequiredViewAsType(source, R.id.wgoods_rv, "field 'wgoodsRv'", RecyclerView.class);
    target.contactShopTv = Utils.findRequiredViewAsType(source, R.id.contact_shop_tv, "field 'contactShopTv'", TextView.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
    target.arriveTv = Utils.findRequiredViewAsType(source, R.id.arrive_tv, "field 'arriveTv'", TextView.class);
    target.addressTitleTv = Utils.findRequiredViewAsType(source, R.id.address_title_tv, "field 'addressTitleTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.contactUserTv = Utils.findRequiredViewAsType(source, R.id.contact_user_tv, "field 'contactUserTv'", TextView.class);
    target.dispatchTypeTv = Utils.findRequiredViewAsType(source, R.id.dispatch_type_tv, "field 'dispatchTypeTv'", TextView.class);
    // The field and the id share the spelling dispathchinfo; renaming one means changing this
    // reference as well.
    target.dispathchinfoLl = Utils.findRequiredViewAsType(source, R.id.dispathchinfo_ll, "field 'dispathchinfoLl'", LinearLayout.class);
    target.orderCodeTv = Utils.findRequiredViewAsType(source, R.id.order_code_tv, "field 'orderCodeTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.content_sv, "field 'contentSv'", NestedScrollView.class);
    // DefineErrorLayout and MapContainer are this app's own view classes, and the typed lookup
    // requires the layout to use them at these ids.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    // Like titleFg, titleIl is bound as a plain View with no type check.
    target.titleIl = Utils.findRequiredView(source, R.id.title_il, "field 'titleIl'");
    // The map view is only stored here; nothing in this binding calls its lifecycle methods.
    target.psyMv = Utils.findRequiredViewAsType(source, R.id.psy_mv, "field 'psyMv'", MapView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
    target.mapBackIv = Utils.findRequiredViewAsType(source, R.id.map_back_iv, "field 'mapBackIv'", ImageView.class);
    target.kfIv = Utils.findRequiredViewAsType(source, R.id.kf_iv, "field 'kfIv'", ImageView.class);
    target.paywayTv = Utils.findRequiredViewAsType(source, R.id.payway_tv, "field 'paywayTv'", TextView.class);
    target.paywayLl = Utils.findRequiredViewAsType(source, R.id.payway_ll, "field 'paywayLl'", LinearLayout.class);
    target.contactDispatcherTv = Utils.findRequiredViewAsType(source, R.id.contact_dispatcher_tv, "field 'contactDispatcherTv'", TextView.class);
    target.distributorTv = Utils.findRequiredViewAsType(source, R.id.distributor_tv, "field 'distributorTv'", TextView.class);
    target.distributorLl = Utils.findRequiredViewAsType(source, R.id.distributor_ll, "field 'distributorLl'", LinearLayout.class);
    target.orderRemarkTv = Utils.findRequiredViewAsType(source, R.id.order_remark_tv, "field 'orderRemarkTv'", TextView.class);
    target.remarkLl = Utils.findRequiredViewAsType(source, R.id.remark_ll, "field 'remarkLl'", LinearLayout.class);
    target.shareOrderIv = Utils.findRequiredViewAsType(source, R.id.share_order_iv, "field 'shareOrderIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // The zq fields and ddzqLl are required like all the others, so their ids must be present in
    // the layout whether or not the screen shows them.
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
    target.fpTv = Utils.findRequiredViewAsType(source, R.id.fp_tv, "field 'fpTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if unbind has already run, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared in the constructor's order; comparing the two lists line by line
    // shows any field left out.
    target.backIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.titleFg = null;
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
    target.contentSv = null;
    target.errorLayout = null;
    target.titleIl = null;
    target.psyMv = null;
    target.mapContainer = null;
    target.mapBackIv = null;
    target.kfIv = null;
    target.paywayTv = null;
    target.paywayLl = null;
    target.contactDispatcherTv = null;
    target.distributorTv = null;
    target.distributorLl = null;
    target.orderRemarkTv = null;
    target.remarkLl = null;
    target.shareOrderIv = null;
    target.backTv = null;
    target.rightTv = null;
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
    target.fpTv = null;

    // Set last so the check above fires on any repeated call.
    this.target = null;
  }
}
