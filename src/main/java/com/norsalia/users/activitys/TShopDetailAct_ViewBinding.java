/*
 * Connects TShopDetailAct's view fields to the views of an inflated layout and later detaches
 * them. The constructor looks up each view by its resource id under source and writes it straight
 * into the target's field, so those fields must be visible to this class and the layout must
 * contain every id listed. unbind sets each of the same fields back to null and may run only once
 * per binding. If a lookup fails, the fields bound before it keep their views and the rest are
 * left untouched.
 */
package com.norsalia.users.activitys;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.ExpandDiscountLayout;
import com.norsalia.users.ui.ExpandLinearLayout;

public class TShopDetailAct_ViewBinding<T extends TShopDetailAct> implements Unbinder {
  /**
   * Holds the activity from construction until unbind and is null afterwards, which is how unbind
   * detects a repeated call.
   */
  protected T target;

  /**
   * source is the root of the inflated layout, and every id below is searched under it.
   * findRequiredViewAsType throws IllegalStateException, naming the field from its description
   * string, when an id is absent or the view found is not of the requested class. A layout change
   * must therefore keep both the id and the view type.
   */
  public TShopDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expand_layout, "field 'expandLayout'", ExpandDiscountLayout.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Bound through findRequiredView, which does no type cast, so any View at this id is accepted;
    // the same holds for appriseLine, cashLine and moreFg.
    target.immersiveTitleBar = Utils.findRequiredView(source, R.id.group_shop_immersive_titlebar, "field 'immersiveTitleBar'");
    target.groupShopAppBar = Utils.findRequiredViewAsType(source, R.id.group_shop_app_bar, "field 'groupShopAppBar'", AppBarLayout.class);
    target.shopPicIv = Utils.findRequiredViewAsType(source, R.id.shop_pic_iv, "field 'shopPicIv'", ImageView.class);
    target.picNumTv = Utils.findRequiredViewAsType(source, R.id.pic_num_tv, "field 'picNumTv'", TextView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // shopCallIv is bound as a TextView, so the view at shop_call_iv must be a TextView or a
    // subclass of it.
    target.shopCallIv = Utils.findRequiredViewAsType(source, R.id.shop_call_iv, "field 'shopCallIv'", TextView.class);
    target.cashTv = Utils.findRequiredViewAsType(source, R.id.cash_tv, "field 'cashTv'", TextView.class);
    target.cashRecyclerView = Utils.findRequiredViewAsType(source, R.id.cash_RecyclerView, "field 'cashRecyclerView'", RecyclerView.class);
    target.mealTv = Utils.findRequiredViewAsType(source, R.id.meal_tv, "field 'mealTv'", TextView.class);
    target.mealRecyclerView = Utils.findRequiredViewAsType(source, R.id.meal_RecyclerView, "field 'mealRecyclerView'", RecyclerView.class);
    target.businessTimeTv = Utils.findRequiredViewAsType(source, R.id.business_time_tv, "field 'businessTimeTv'", TextView.class);
    target.serviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.service_recyclerView, "field 'serviceRecyclerView'", RecyclerView.class);
    target.collectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collectIv'", ImageView.class);
    target.operateIv = Utils.findRequiredViewAsType(source, R.id.operate_iv, "field 'operateIv'", ImageView.class);
    target.shopScoreTv = Utils.findRequiredViewAsType(source, R.id.shop_score_tv, "field 'shopScoreTv'", TextView.class);
    target.appriseRecyclerView = Utils.findRequiredViewAsType(source, R.id.apprise_recyclerView, "field 'appriseRecyclerView'", RecyclerView.class);
    // Field names and ids diverge here: shopActLl reads shop_1_ll and shopActPTLl reads shop_2_ll,
    // so searching the layout by field name will not find these views.
    target.shopActLl = Utils.findRequiredViewAsType(source, R.id.shop_1_ll, "field 'shopActLl'", LinearLayout.class);
    target.shopActPTLl = Utils.findRequiredViewAsType(source, R.id.shop_2_ll, "field 'shopActPTLl'", LinearLayout.class);
    target.viewAllLl = Utils.findRequiredViewAsType(source, R.id.view_all_ll, "field 'viewAllLl'", LinearLayout.class);
    target.shopAddressTv = Utils.findRequiredViewAsType(source, R.id.shop_address_tv, "field 'shopAddressTv'", TextView.class);
    target.saleNumTv = Utils.findRequiredViewAsType(source, R.id.sale_num_tv, "field 'saleNumTv'", TextView.class);
    target.contentAll = Utils.findRequiredViewAsType(source, R.id.content_all, "field 'contentAll'", NestedScrollView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    // Two DefineErrorLayout views are bound, from error_layout and error_layout1, and both must
    // exist in the layout.
    target.errorLayout1 = Utils.findRequiredViewAsType(source, R.id.error_layout1, "field 'errorLayout1'", DefineErrorLayout.class);
    target.appriseNumTv = Utils.findRequiredViewAsType(source, R.id.apprise_num_tv, "field 'appriseNumTv'", TextView.class);
    // The same divergence between field and id: waimaiLl is layout_1, tuanLl is pk_ll, pintuanLl
    // is layout_2 and oneLl is shop_3_ll.
    target.waimaiLl = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'waimaiLl'", LinearLayout.class);
    target.tuanLl = Utils.findRequiredViewAsType(source, R.id.pk_ll, "field 'tuanLl'", LinearLayout.class);
    target.pintuanLl = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'pintuanLl'", LinearLayout.class);
    target.oneLl = Utils.findRequiredViewAsType(source, R.id.shop_3_ll, "field 'oneLl'", LinearLayout.class);
    target.appriseLl = Utils.findRequiredViewAsType(source, R.id.apprise_ll, "field 'appriseLl'", LinearLayout.class);
    target.otherGroupLl = Utils.findRequiredViewAsType(source, R.id.other_group_ll, "field 'otherGroupLl'", LinearLayout.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.appriseLine = Utils.findRequiredView(source, R.id.apprise_line, "field 'appriseLine'");
    target.saleTv = Utils.findRequiredViewAsType(source, R.id.sale_tv, "field 'saleTv'", TextView.class);
    target.appriseRatingBar = Utils.findRequiredViewAsType(source, R.id.apprise_ratingBar, "field 'appriseRatingBar'", RatingBar.class);
    target.cashLine = Utils.findRequiredView(source, R.id.cash_line, "field 'cashLine'");
    // activityContentLl and expandLayout use the app's own ExpandLinearLayout and
    // ExpandDiscountLayout classes, so the layout must declare those classes, or subclasses of
    // them, at these ids.
    target.activityContentLl = Utils.findRequiredViewAsType(source, R.id.activity_content_ll, "field 'activityContentLl'", ExpandLinearLayout.class);
    target.moreFg = Utils.findRequiredView(source, R.id.more_fg, "field 'moreFg'");
    target.goodsNumTv = Utils.findRequiredViewAsType(source, R.id.goods_num_tv, "field 'goodsNumTv'", TextView.class);
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrowImg'", ImageView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    target.groupSaleNumberTv = Utils.findRequiredViewAsType(source, R.id.groupSaleNumberTv, "field 'groupSaleNumberTv'", TextView.class);
    target.supportGroupLayout = Utils.findRequiredViewAsType(source, R.id.supportGroupLayout, "field 'supportGroupLayout'", FrameLayout.class);
    target.one_tv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'one_tv'", TextView.class);
    target.one_iv = Utils.findRequiredViewAsType(source, R.id.one_iv, "field 'one_iv'", ImageView.class);
    target.shopTimeTv = Utils.findRequiredViewAsType(source, R.id.shop_time_tv, "field 'shopTimeTv'", TextView.class);
    target.specContentLl = Utils.findRequiredViewAsType(source, R.id.spec_content_ll, "field 'specContentLl'", LinearLayout.class);
    target.shopPicLl = Utils.findRequiredViewAsType(source, R.id.shop_pic_ll, "field 'shopPicLl'", LinearLayout.class);
    target.groupShopHeroIv = Utils.findRequiredViewAsType(source, R.id.group_shop_hero_iv, "field 'groupShopHeroIv'", ImageView.class);
    // Reaching the end of the constructor means every field listed here holds a view, since each
    // lookup either returns one or throws.
    target.groupPayTv = Utils.findRequiredViewAsType(source, R.id.group_pay_tv, "field 'groupPayTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied and cleared before any view is touched, so a second unbind sees null and
    // throws instead of repeating the work.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset to null, so the activity no longer references the
    // layout's views and any later read of them gets null.
    target.expandLayout = null;
    target.backIv = null;
    target.titleTv = null;
    target.immersiveTitleBar = null;
    target.groupShopAppBar = null;
    target.shopPicIv = null;
    target.picNumTv = null;
    target.shopNameTv = null;
    target.ratingBar = null;
    target.priceTv = null;
    target.shopCallIv = null;
    target.cashTv = null;
    target.cashRecyclerView = null;
    target.mealTv = null;
    target.mealRecyclerView = null;
    target.businessTimeTv = null;
    target.serviceRecyclerView = null;
    target.collectIv = null;
    target.operateIv = null;
    target.shopScoreTv = null;
    target.appriseRecyclerView = null;
    target.shopActLl = null;
    target.shopActPTLl = null;
    target.viewAllLl = null;
    target.shopAddressTv = null;
    target.saleNumTv = null;
    target.contentAll = null;
    target.contentLl = null;
    target.errorLayout = null;
    target.errorLayout1 = null;
    target.appriseNumTv = null;
    target.waimaiLl = null;
    target.tuanLl = null;
    target.pintuanLl = null;
    target.oneLl = null;
    target.appriseLl = null;
    target.otherGroupLl = null;
    target.parentLayout = null;
    target.appriseLine = null;
    target.saleTv = null;
    target.appriseRatingBar = null;
    target.cashLine = null;
    target.activityContentLl = null;
    target.moreFg = null;
    target.goodsNumTv = null;
    target.arrowImg = null;
    target.moreLayout = null;
    target.groupSaleNumberTv = null;
    target.supportGroupLayout = null;
    target.one_tv = null;
    target.one_iv = null;
    target.shopTimeTv = null;
    target.specContentLl = null;
    target.shopPicLl = null;
    target.groupShopHeroIv = null;
    target.groupPayTv = null;
  }
}
