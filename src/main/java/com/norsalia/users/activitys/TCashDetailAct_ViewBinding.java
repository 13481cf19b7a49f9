/*
 * Binds the cash-detail layout's views by resource id into TCashDetailAct's fields in the
 * constructor, and sets the same fields back to null in unbind. Each lookup is required: a missing
 * id or a view of the wrong class throws, and the quoted field name in the message shows which
 * binding failed. The target is held until unbind, which nulls it first so a second call fails at
 * once, then drops every view reference so the activity no longer holds the layout. A field bound
 * here needs a matching line in both methods.
 */
package com.norsalia.users.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.HoveringScrollview;

public class TCashDetailAct_ViewBinding<T extends TCashDetailAct> implements Unbinder {
  /**
   * The activity being bound; null once unbind has run.
   */
  protected T target;

  public TCashDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // Title bar: back button and title text.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // RatingBar here is the hedgehog library's view, not android.widget.RatingBar; the layout must
    // use that class or the type check throws.
    target.goodPicIv = Utils.findRequiredViewAsType(source, R.id.good_pic_iv, "field 'goodPicIv'", ImageView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.shopAddressTv = Utils.findRequiredViewAsType(source, R.id.shop_address_tv, "field 'shopAddressTv'", TextView.class);
    target.shopCallIv = Utils.findRequiredViewAsType(source, R.id.shop_call_iv, "field 'shopCallIv'", ImageView.class);
    target.saleNumTv = Utils.findRequiredViewAsType(source, R.id.sale_num_tv, "field 'saleNumTv'", TextView.class);
    target.cashTv = Utils.findRequiredViewAsType(source, R.id.cash_tv, "field 'cashTv'", TextView.class);
    // cash_RecyclerView here and cash_recyclerView further down are two ids that differ only in
    // case; resource names are case sensitive, so cashRecyclerView and cashDescRecyclerView are
    // separate views.
    target.cashRecyclerView = Utils.findRequiredViewAsType(source, R.id.cash_RecyclerView, "field 'cashRecyclerView'", RecyclerView.class);
    target.mealTv = Utils.findRequiredViewAsType(source, R.id.meal_tv, "field 'mealTv'", TextView.class);
    target.mealRecyclerView = Utils.findRequiredViewAsType(source, R.id.meal_RecyclerView, "field 'mealRecyclerView'", RecyclerView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.collectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collectIv'", ImageView.class);
    target.operateIv = Utils.findRequiredViewAsType(source, R.id.operate_iv, "field 'operateIv'", ImageView.class);
    target.shopScoreTv = Utils.findRequiredViewAsType(source, R.id.shop_score_tv, "field 'shopScoreTv'", TextView.class);
    target.appriseRecyclerView = Utils.findRequiredViewAsType(source, R.id.apprise_recyclerView, "field 'appriseRecyclerView'", RecyclerView.class);
    target.goodNameTv = Utils.findRequiredViewAsType(source, R.id.good_name_tv, "field 'goodNameTv'", TextView.class);
    target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'oldPriceTv'", TextView.class);
    // buyBtn and buyBtn1, priceTv and priceTv1, oldPriceTv and oldPriceTv1 are separate views with
    // their own ids, so the layout has two copies of the price and buy controls.
    target.buyBtn = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'buyBtn'", Button.class);
    target.cashDescRecyclerView = Utils.findRequiredViewAsType(source, R.id.cash_recyclerView, "field 'cashDescRecyclerView'", RecyclerView.class);
    target.cashLl = Utils.findRequiredViewAsType(source, R.id.cash_ll, "field 'cashLl'", LinearLayout.class);
    target.taocanRecyclerView = Utils.findRequiredViewAsType(source, R.id.taocan_recyclerView, "field 'taocanRecyclerView'", RecyclerView.class);
    target.taocanLl = Utils.findRequiredViewAsType(source, R.id.taocan_ll, "field 'taocanLl'", LinearLayout.class);
    target.hoveringLayout = Utils.findRequiredViewAsType(source, R.id.hoveringLayout, "field 'hoveringLayout'", LinearLayout.class);
    // HoveringScrollview is a project view class; the layout must declare that exact class for the
    // cast check to pass.
    target.hoveringScrollview = Utils.findRequiredViewAsType(source, R.id.hoveringScrollview, "field 'hoveringScrollview'", HoveringScrollview.class);
    target.search02 = Utils.findRequiredViewAsType(source, R.id.search02, "field 'search02'", LinearLayout.class);
    target.mealPicLl = Utils.findRequiredViewAsType(source, R.id.meal_pic_ll, "field 'mealPicLl'", LinearLayout.class);
    // rlayout and contentAll are bound as FrameLayout, not LinearLayout; changing their tag in the
    // layout breaks the type check.
    target.rlayout = Utils.findRequiredViewAsType(source, R.id.rlayout, "field 'rlayout'", FrameLayout.class);
    target.search01 = Utils.findRequiredViewAsType(source, R.id.search01, "field 'search01'", LinearLayout.class);
    target.hoveringLayout1 = Utils.findRequiredViewAsType(source, R.id.hoveringLayout1, "field 'hoveringLayout1'", LinearLayout.class);
    target.goodPicLl = Utils.findRequiredViewAsType(source, R.id.good_pic_ll, "field 'goodPicLl'", LinearLayout.class);
    target.priceTv1 = Utils.findRequiredViewAsType(source, R.id.price_tv1, "field 'priceTv1'", TextView.class);
    target.oldPriceTv1 = Utils.findRequiredViewAsType(source, R.id.old_price_tv1, "field 'oldPriceTv1'", TextView.class);
    target.buyBtn1 = Utils.findRequiredViewAsType(source, R.id.buy_btn1, "field 'buyBtn1'", Button.class);
    target.contentAll = Utils.findRequiredViewAsType(source, R.id.content_all, "field 'contentAll'", FrameLayout.class);
    // Two separate error layouts with different ids.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.errorLayout1 = Utils.findRequiredViewAsType(source, R.id.error_layout1, "field 'errorLayout1'", DefineErrorLayout.class);
    target.viewAllLl = Utils.findRequiredViewAsType(source, R.id.view_all_ll, "field 'viewAllLl'", LinearLayout.class);
    target.appriseNumTv = Utils.findRequiredViewAsType(source, R.id.apprise_num_tv, "field 'appriseNumTv'", TextView.class);
    // Field names differ from the ids here, as otherGroup for other_group_ll; the id picks the
    // view, and the name appears only in the error text.
    target.otherGroup = Utils.findRequiredViewAsType(source, R.id.other_group_ll, "field 'otherGroup'", LinearLayout.class);
    target.typeName = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'typeName'", TextView.class);
    target.goodsnameTv = Utils.findRequiredViewAsType(source, R.id.goodsname_tv, "field 'goodsnameTv'", TextView.class);
    target.goodsnumTv = Utils.findRequiredViewAsType(source, R.id.goodsnum_tv, "field 'goodsnumTv'", TextView.class);
    target.goodspriceTv = Utils.findRequiredViewAsType(source, R.id.goodsprice_tv, "field 'goodspriceTv'", TextView.class);
    target.cashDetailTv = Utils.findRequiredViewAsType(source, R.id.cash_detail_tv, "field 'cashDetailTv'", TextView.class);
    target.appriseLl = Utils.findRequiredViewAsType(source, R.id.apprise_ll, "field 'appriseLl'", LinearLayout.class);
    // cashLine and appriseLine use findRequiredView without a type, so any View class in the
    // layout is accepted.
    target.cashLine = Utils.findRequiredView(source, R.id.cash_line, "field 'cashLine'");
    target.appriseLine = Utils.findRequiredView(source, R.id.apprise_line, "field 'appriseLine'");
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", TextView.class);
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingBar1, "field 'ratingBar1'", RatingBar.class);
    target.saleTopTv = Utils.findRequiredViewAsType(source, R.id.sale_top_tv, "field 'saleTopTv'", TextView.class);
    target.saleBottomTv = Utils.findRequiredViewAsType(source, R.id.sale_bottom_tv, "field 'saleBottomTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    // The third hedgehog rating bar, besides ratingBar and ratingBar1.
    target.appriseRatingBar = Utils.findRequiredViewAsType(source, R.id.apprise_ratingBar, "field 'appriseRatingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no references to
    // the layout's views.
    target.backIv = null;
    target.titleTv = null;
    target.goodPicIv = null;
    target.descTv = null;
    target.shopNameTv = null;
    target.ratingBar = null;
    target.priceTv = null;
    target.shopAddressTv = null;
    target.shopCallIv = null;
    target.saleNumTv = null;
    target.cashTv = null;
    target.cashRecyclerView = null;
    target.mealTv = null;
    target.mealRecyclerView = null;
    target.contentLl = null;
    target.collectIv = null;
    target.operateIv = null;
    target.shopScoreTv = null;
    target.appriseRecyclerView = null;
    target.goodNameTv = null;
    target.oldPriceTv = null;
    target.buyBtn = null;
    target.cashDescRecyclerView = null;
    target.cashLl = null;
    target.taocanRecyclerView = null;
    target.taocanLl = null;
    target.hoveringLayout = null;
    target.hoveringScrollview = null;
    target.search02 = null;
    target.mealPicLl = null;
    target.rlayout = null;
    target.search01 = null;
    target.hoveringLayout1 = null;
    target.goodPicLl = null;
    target.priceTv1 = null;
    target.oldPriceTv1 = null;
    target.buyBtn1 = null;
    target.contentAll = null;
    target.errorLayout = null;
    target.errorLayout1 = null;
    target.viewAllLl = null;
    target.appriseNumTv = null;
    target.otherGroup = null;
    target.typeName = null;
    target.goodsnameTv = null;
    target.goodsnumTv = null;
    target.goodspriceTv = null;
    target.cashDetailTv = null;
    target.appriseLl = null;
    target.cashLine = null;
    target.appriseLine = null;
    target.limitTv = null;
    target.ratingBar1 = null;
    target.saleTopTv = null;
    target.saleBottomTv = null;
    target.stateTv = null;
    target.appriseRatingBar = null;
  }
}
