/*
 * Binds the view fields of PropertyTakeoutAct to views in the given root by resource id, and
 * clears each one on unbind. The fields cover the header with its search box and banner, a pager
 * with an indicator, a row of sort and filter controls, several panels, and the refresh layout
 * with its shop list. Binding must finish before the activity touches these fields. unbind() works
 * once only and then refuses further calls.
 */
package com.norsalia.users.activitys;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.ClearEditText;
import com.norsalia.users.ui.RectIndicatorView;
import com.youth.banner.Banner;

public class PropertyTakeoutAct_ViewBinding<T extends PropertyTakeoutAct> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing or the view has the wrong type, so the activity's
   * layout must contain every id listed here.
   */
  public PropertyTakeoutAct_ViewBinding(T target, View source) {
    this.target = target;

    // The back button, community label, search box, banner, pager, indicator and secondary list
    // are bound first.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.property_takeout_back_iv, "field 'backIv'", ImageView.class);
    target.communityTv = Utils.findRequiredViewAsType(source, R.id.property_takeout_community_tv, "field 'communityTv'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.property_takeout_search_et, "field 'searchEt'", ClearEditText.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.property_takeout_search_tv, "field 'searchTv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.property_takeout_banner, "field 'banner'", Banner.class);
    target.primaryViewPager = Utils.findRequiredViewAsType(source, R.id.property_takeout_primary_vp, "field 'primaryViewPager'", ViewPager.class);
    target.primaryIndicator = Utils.findRequiredViewAsType(source, R.id.property_takeout_primary_indicator, "field 'primaryIndicator'", RectIndicatorView.class);
    target.secondaryRv = Utils.findRequiredViewAsType(source, R.id.property_takeout_secondary_rv, "field 'secondaryRv'", RecyclerView.class);
    // The fields sortAllLayout through fullReductionTv are bound to short resource ids; the ids
    // are used exactly as they appear in the layout.
    target.sortAllLayout = Utils.findRequiredViewAsType(source, R.id.title_zhpx_ll, "field 'sortAllLayout'", LinearLayout.class);
    target.sortAllTv = Utils.findRequiredViewAsType(source, R.id.title_zhpx_tv, "field 'sortAllTv'", TextView.class);
    target.sortSalesTv = Utils.findRequiredViewAsType(source, R.id.xlzg_tv, "field 'sortSalesTv'", TextView.class);
    target.sortDistanceTv = Utils.findRequiredViewAsType(source, R.id.zlzj_tv, "field 'sortDistanceTv'", TextView.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.sx_ll, "field 'filterLayout'", LinearLayout.class);
    target.filterTv = Utils.findRequiredViewAsType(source, R.id.sx_tv, "field 'filterTv'", TextView.class);
    target.filterIcon = Utils.findRequiredViewAsType(source, R.id.sx_iv, "field 'filterIcon'", ImageView.class);
    target.checkedNumTv = Utils.findRequiredViewAsType(source, R.id.checked_num_tv, "field 'checkedNumTv'", TextView.class);
    target.quickFilterLayout = Utils.findRequiredViewAsType(source, R.id.choosed_flag_ll, "field 'quickFilterLayout'", LinearLayout.class);
    target.deliveryDiscountTv = Utils.findRequiredViewAsType(source, R.id.yhsj_tv, "field 'deliveryDiscountTv'", TextView.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.jdlq_tv, "field 'couponTv'", TextView.class);
    target.pickupTv = Utils.findRequiredViewAsType(source, R.id.ddzq_tv, "field 'pickupTv'", TextView.class);
    target.fullReductionTv = Utils.findRequiredViewAsType(source, R.id.mjyh_tv, "field 'fullReductionTv'", TextView.class);
    // These four fields are bound through findRequiredView with no type check, so they are plain
    // View references and must be cast before any subtype-specific call.
    target.filterDetail = Utils.findRequiredView(source, R.id.property_takeout_filter_detail_fl, "field 'filterDetail'");
    target.filterMask = Utils.findRequiredView(source, R.id.property_takeout_filter_mask, "field 'filterMask'");
    target.sortPanel = Utils.findRequiredView(source, R.id.zhpx_filter_ic, "field 'sortPanel'");
    target.moreFilterPanel = Utils.findRequiredView(source, R.id.more_filter_ic, "field 'moreFilterPanel'");
    // Text views and lists inside the panels are bound the same way as the rest, with a type check
    // each.
    target.comprehensiveTv = Utils.findRequiredViewAsType(source, R.id.zhpx_tv, "field 'comprehensiveTv'", TextView.class);
    target.ratingTv = Utils.findRequiredViewAsType(source, R.id.pfzg_tv, "field 'ratingTv'", TextView.class);
    target.startingPriceTv = Utils.findRequiredViewAsType(source, R.id.qsjzd_tv, "field 'startingPriceTv'", TextView.class);
    target.deliveryFeeTv = Utils.findRequiredViewAsType(source, R.id.psfzd_tv, "field 'deliveryFeeTv'", TextView.class);
    target.shopServiceRv = Utils.findRequiredViewAsType(source, R.id.shopservice_rv, "field 'shopServiceRv'", RecyclerView.class);
    target.activityRv = Utils.findRequiredViewAsType(source, R.id.activity_rv, "field 'activityRv'", RecyclerView.class);
    // The clear and complete text views are bound here, and the activity decides what each one
    // does.
    target.clearFilterTv = Utils.findRequiredViewAsType(source, R.id.clear_tv, "field 'clearFilterTv'", TextView.class);
    target.completeFilterTv = Utils.findRequiredViewAsType(source, R.id.complete_tvs, "field 'completeFilterTv'", TextView.class);
    // The refresh layout, shop list and empty-text view are bound last; the order has no effect
    // because each lookup is independent.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.property_takeout_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.shopRv = Utils.findRequiredViewAsType(source, R.id.property_takeout_shop_rv, "field 'shopRv'", RecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.property_takeout_empty_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here; a field added to one list without the
    // other would be left bound.
    target.backIv = null;
    target.communityTv = null;
    target.searchEt = null;
    target.searchTv = null;
    target.banner = null;
    target.primaryViewPager = null;
    target.primaryIndicator = null;
    target.secondaryRv = null;
    target.sortAllLayout = null;
    target.sortAllTv = null;
    target.sortSalesTv = null;
    target.sortDistanceTv = null;
    target.filterLayout = null;
    target.filterTv = null;
    target.filterIcon = null;
    target.checkedNumTv = null;
    target.quickFilterLayout = null;
    target.deliveryDiscountTv = null;
    target.couponTv = null;
    target.pickupTv = null;
    target.fullReductionTv = null;
    target.filterDetail = null;
    target.filterMask = null;
    target.sortPanel = null;
    target.moreFilterPanel = null;
    target.comprehensiveTv = null;
    target.ratingTv = null;
    target.startingPriceTv = null;
    target.deliveryFeeTv = null;
    target.shopServiceRv = null;
    target.activityRv = null;
    target.clearFilterTv = null;
    target.completeFilterTv = null;
    target.refreshLayout = null;
    target.shopRv = null;
    target.emptyTv = null;

    // Drops the activity reference once all of its fields are cleared.
    this.target = null;
  }
}
