/*
 * Finds each view that PintuanGoodsDetailAct keeps in a field inside a given root View and assigns
 * it, then releases those references on unbind. The constructor does every lookup at once through
 * ButterKnife's Utils helpers, so when it returns, all 82 target fields hold views; if a lookup
 * fails, construction throws instead. unbind() sets the same 82 fields back to null and drops the
 * target reference. The class therefore supports exactly one bind and unbind cycle: the
 * constructor runs first, and a second unbind() throws.
 */
package com.norsalia.users.fragments.pintuan;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.CountTimerTextView;
import com.norsalia.users.ui.DefineErrorLayout;
import com.youth.banner.Banner;

/**
 * The bound T writes straight into the activity's fields. Those fields must stay non-private and
 * visible from this package, and each field's declared type must accept the class this code casts
 * to, or the assignments will not compile.
 */
public class PintuanGoodsDetailAct_ViewBinding<T extends PintuanGoodsDetailAct> implements Unbinder {
  /**
   * Set in the constructor and cleared only at the end of unbind(). unbind() uses a null value
   * here as its sign that the bindings were already released.
   */
  protected T target;

  /**
   * Every lookup searches the hierarchy under source by id. The layout inflated into source must
   * therefore contain every id listed below, with a compatible view class, or this constructor
   * throws.
   */
  public PintuanGoodsDetailAct_ViewBinding(T target, View source) {
    // Stored before any lookup, so the reference is set even if a later lookup throws; in that
    // case, though, the constructor never returns this object.
    this.target = target;

    // The quoted string only names the field in the exception message. The Class argument drives
    // the cast: a missing back_iv, or one that is not an ImageView, raises IllegalStateException
    // here rather than a ClassCastException at some later use.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.collectIv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collectIv'", ImageView.class);
    target.operateIv = Utils.findRequiredViewAsType(source, R.id.operate_iv, "field 'operateIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The field name and the id differ here. The binding goes by R.id.goods_iv_banner, and the
    // view found must be the Banner class from the youth banner library or a subclass.
    target.banner = Utils.findRequiredViewAsType(source, R.id.goods_iv_banner, "field 'banner'", Banner.class);
    target.discountLl = Utils.findRequiredViewAsType(source, R.id.discount_ll, "field 'discountLl'", LinearLayout.class);
    target.zzpRv = Utils.findRequiredViewAsType(source, R.id.zzp_rv, "field 'zzpRv'", RecyclerView.class);
    target.pingjiaRv = Utils.findRequiredViewAsType(source, R.id.pingjia_rv, "field 'pingjiaRv'", RecyclerView.class);
    target.shopnameTv = Utils.findRequiredViewAsType(source, R.id.shopname_tv, "field 'shopnameTv'", TextView.class);
    // tabLl receives a CommonTabLayout from FlycoTabLayout. The Class argument decides the cast
    // and what the layout must declare for tab_ll, whatever the field name suggests.
    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", CommonTabLayout.class);
    target.recommendVp = Utils.findRequiredViewAsType(source, R.id.recommend_vp, "field 'recommendVp'", ViewPager.class);
    target.shopRecommendLl = Utils.findRequiredViewAsType(source, R.id.shop_recommend_ll, "field 'shopRecommendLl'", LinearLayout.class);
    target.descLl = Utils.findRequiredViewAsType(source, R.id.desc_ll, "field 'descLl'", LinearLayout.class);
    target.singleBuyLl = Utils.findRequiredViewAsType(source, R.id.single_buy_ll, "field 'singleBuyLl'", LinearLayout.class);
    // Cast to LinearLayout. The activity's pintuanBuyTv field must be declared with a type that a
    // LinearLayout can be assigned to, and the pintuan_buy_tv element in the layout must be a
    // LinearLayout or a subclass.
    target.pintuanBuyTv = Utils.findRequiredViewAsType(source, R.id.pintuan_buy_tv, "field 'pintuanBuyTv'", LinearLayout.class);
    target.shopheadIv = Utils.findRequiredViewAsType(source, R.id.shophead_iv, "field 'shopheadIv'", ImageView.class);
    target.shopLl = Utils.findRequiredViewAsType(source, R.id.shop_ll, "field 'shopLl'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.groupNumTv = Utils.findRequiredViewAsType(source, R.id.group_num_tv, "field 'groupNumTv'", TextView.class);
    target.saleNumTv = Utils.findRequiredViewAsType(source, R.id.sale_num_tv, "field 'saleNumTv'", TextView.class);
    // Requires the app's own CountTimerTextView, or a subclass, at countdown_time_tv. A plain
    // TextView with that id would fail the cast and stop binding at this line.
    target.countdownTimeTv = Utils.findRequiredViewAsType(source, R.id.countdown_time_tv, "field 'countdownTimeTv'", CountTimerTextView.class);
    target.goodsnameTv = Utils.findRequiredViewAsType(source, R.id.goodsname_tv, "field 'goodsnameTv'", TextView.class);
    target.dispatchPriceTv = Utils.findRequiredViewAsType(source, R.id.dispatch_price_tv, "field 'dispatchPriceTv'", TextView.class);
    target.dispatchPriceLl = Utils.findRequiredViewAsType(source, R.id.dispatch_price_ll, "field 'dispatchPriceLl'", LinearLayout.class);
    target.openGroupTv = Utils.findRequiredViewAsType(source, R.id.open_group_tv, "field 'openGroupTv'", TextView.class);
    target.supportOwnerFree = Utils.findRequiredViewAsType(source, R.id.support_owner_free, "field 'supportOwnerFree'", LinearLayout.class);
    target.couponNumTv = Utils.findRequiredViewAsType(source, R.id.coupon_num_tv, "field 'couponNumTv'", TextView.class);
    // The only RelativeLayout in this set. coupon_ll must be declared as that class in the layout.
    target.couponLl = Utils.findRequiredViewAsType(source, R.id.coupon_ll, "field 'couponLl'", RelativeLayout.class);
    target.serviceLl = Utils.findRequiredViewAsType(source, R.id.service_ll, "field 'serviceLl'", LinearLayout.class);
    target.goodsnumTv = Utils.findRequiredViewAsType(source, R.id.goodsnum_tv, "field 'goodsnumTv'", TextView.class);
    target.shopSaleNumTv = Utils.findRequiredViewAsType(source, R.id.shop_sale_num_tv, "field 'shopSaleNumTv'", TextView.class);
    target.gotoShopTv = Utils.findRequiredViewAsType(source, R.id.goto_shop_tv, "field 'gotoShopTv'", TextView.class);
    target.shopAddressTv = Utils.findRequiredViewAsType(source, R.id.shop_address_tv, "field 'shopAddressTv'", TextView.class);
    target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.comment_num_tv, "field 'commentNumTv'", TextView.class);
    target.singlePriceTv = Utils.findRequiredViewAsType(source, R.id.single_price_tv, "field 'singlePriceTv'", TextView.class);
    target.groupbuyPriceTv = Utils.findRequiredViewAsType(source, R.id.groupbuy_price_tv, "field 'groupbuyPriceTv'", TextView.class);
    target.qiTv = Utils.findRequiredViewAsType(source, R.id.qi_tv, "field 'qiTv'", TextView.class);
    // Unlike the typed lookups, findRequiredView does no cast, so any view class at count_down_fg
    // passes. The id must still exist, and the target field has to be declared as View or a
    // supertype.
    target.countDownFg = Utils.findRequiredView(source, R.id.count_down_fg, "field 'countDownFg'");
    target.countdownLl = Utils.findRequiredViewAsType(source, R.id.countdown_ll, "field 'countdownLl'", LinearLayout.class);
    target.jdggLl = Utils.findRequiredViewAsType(source, R.id.jdgg_ll, "field 'jdggLl'", LinearLayout.class);
    target.zzpLl = Utils.findRequiredViewAsType(source, R.id.zzp_ll, "field 'zzpLl'", LinearLayout.class);
    target.callIv = Utils.findRequiredViewAsType(source, R.id.call_iv, "field 'callIv'", ImageView.class);
    target.yqhyptLl = Utils.findRequiredViewAsType(source, R.id.yqhypt_ll, "field 'yqhyptLl'", LinearLayout.class);
    target.seeAllCommentTv = Utils.findRequiredViewAsType(source, R.id.see_all_comment_tv, "field 'seeAllCommentTv'", TextView.class);
    target.noCommentTv = Utils.findRequiredViewAsType(source, R.id.no_comment_tv, "field 'noCommentTv'", TextView.class);
    target.serviceContentTv = Utils.findRequiredViewAsType(source, R.id.service_content_tv, "field 'serviceContentTv'", TextView.class);
    // Another untyped lookup, like count_down_fg and entrance_fg. These three are the only
    // bindings here that accept any View subclass.
    target.supportOwnerFreeFg = Utils.findRequiredView(source, R.id.support_owner_free_fg, "field 'supportOwnerFreeFg'");
    target.commentLl = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'commentLl'", LinearLayout.class);
    target.indTv = Utils.findRequiredViewAsType(source, R.id.ind_tv, "field 'indTv'", TextView.class);
    target.seeallGroupTv = Utils.findRequiredViewAsType(source, R.id.seeall_group_tv, "field 'seeallGroupTv'", TextView.class);
    target.couponNameTv = Utils.findRequiredViewAsType(source, R.id.coupon_name_tv, "field 'couponNameTv'", TextView.class);
    target.firsrCouponLl = Utils.findRequiredViewAsType(source, R.id.firsr_coupon_ll, "field 'firsrCouponLl'", LinearLayout.class);
    target.mostIntegralTv = Utils.findRequiredViewAsType(source, R.id.most_integral_tv, "field 'mostIntegralTv'", TextView.class);
    target.mostIntegralLl = Utils.findRequiredViewAsType(source, R.id.most_integral_ll, "field 'mostIntegralLl'", LinearLayout.class);
    target.rulesLl = Utils.findRequiredViewAsType(source, R.id.rules_ll, "field 'rulesLl'", LinearLayout.class);
    // nsc is the NestedScrollView found by the identical id. Typing it exactly lets the activity
    // call scroll-specific methods without casting.
    target.nsc = Utils.findRequiredViewAsType(source, R.id.nsc, "field 'nsc'", NestedScrollView.class);
    // Binds the app's DefineErrorLayout. As with every other entry, the id must be in the same
    // hierarchy as the content views above, because every lookup searches the one source root.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
    target.ysqLl = Utils.findRequiredViewAsType(source, R.id.ysq_ll, "field 'ysqLl'", LinearLayout.class);
    target.hdsyLl = Utils.findRequiredViewAsType(source, R.id.hdsy_ll, "field 'hdsyLl'", LinearLayout.class);
    // Untyped like count_down_fg, so entrance_fg may be any view class in the layout.
    target.entranceFg = Utils.findRequiredView(source, R.id.entrance_fg, "field 'entranceFg'");
    target.wmActIv = Utils.findRequiredViewAsType(source, R.id.wm_act_iv, "field 'wmActIv'", ImageView.class);
    target.wmLl = Utils.findRequiredViewAsType(source, R.id.wm_ll, "field 'wmLl'", LinearLayout.class);
    target.tgActIv = Utils.findRequiredViewAsType(source, R.id.tg_act_iv, "field 'tgActIv'", ImageView.class);
    target.tgLl = Utils.findRequiredViewAsType(source, R.id.tg_ll, "field 'tgLl'", LinearLayout.class);
    target.entranceLl = Utils.findRequiredViewAsType(source, R.id.entrance_ll, "field 'entranceLl'", LinearLayout.class);
    target.yhTitleTv = Utils.findRequiredViewAsType(source, R.id.yh_title_tv, "field 'yhTitleTv'", TextView.class);
    target.wmActIvLl = Utils.findRequiredViewAsType(source, R.id.wm_act_iv_ll, "field 'wmActIvLl'", LinearLayout.class);
    target.wmSalenumTv = Utils.findRequiredViewAsType(source, R.id.wm_salenum_tv, "field 'wmSalenumTv'", TextView.class);
    // wmLl1 and wmLl are separate ids, wm_ll1 and wm_ll, bound to separate fields. Renaming either
    // in the layout breaks only its own lookup.
    target.wmLl1 = Utils.findRequiredViewAsType(source, R.id.wm_ll1, "field 'wmLl1'", LinearLayout.class);
    target.tgActIvLl = Utils.findRequiredViewAsType(source, R.id.tg_act_iv_ll, "field 'tgActIvLl'", LinearLayout.class);
    target.tgSalenumTv = Utils.findRequiredViewAsType(source, R.id.tg_salenum_tv, "field 'tgSalenumTv'", TextView.class);
    target.tgLl1 = Utils.findRequiredViewAsType(source, R.id.tg_ll1, "field 'tgLl1'", LinearLayout.class);
    target.goodsTipTv = Utils.findRequiredViewAsType(source, R.id.goods_tip_tv, "field 'goodsTipTv'", TextView.class);
    target.singleBuyTipTv = Utils.findRequiredViewAsType(source, R.id.single_buy_tip_tv, "field 'singleBuyTipTv'", TextView.class);
    target.groupBuyTipTv = Utils.findRequiredViewAsType(source, R.id.group_buy_tip_tv, "field 'groupBuyTipTv'", TextView.class);
    target.rewardAmountTv = Utils.findRequiredViewAsType(source, R.id.reward_amount_tv, "field 'rewardAmountTv'", TextView.class);
    target.rewardLl = Utils.findRequiredViewAsType(source, R.id.reward_ll, "field 'rewardLl'", LinearLayout.class);
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.share_tv, "field 'shareTv'", TextView.class);
    target.singleOldPriceTv = Utils.findRequiredViewAsType(source, R.id.single_old_price_tv, "field 'singleOldPriceTv'", TextView.class);
    target.shareCloseIv = Utils.findRequiredViewAsType(source, R.id.share_close_iv, "field 'shareCloseIv'", ImageView.class);
    // Last binding in the sequence. If any earlier lookup throws, the fields assigned before it
    // stay set on the target, later ones keep their old values, and no binding object is returned
    // to clear them.
    target.shareLl = Utils.findRequiredViewAsType(source, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
  }

  /**
   * Reverses the constructor for the same 82 fields. It is valid exactly once, after a successful
   * construction.
   */
  public void unbind() {
    // Read into a local so the field assignments below still have a target while this.target is
    // cleared at the end.
    T target = this.target;
    // Makes a second unbind() fail loudly instead of silently doing nothing, because this.target
    // is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to views in this hierarchy. After this,
    // any activity code that touches one of these fields gets a NullPointerException rather than a
    // detached view.
    target.backIv = null;
    target.collectIv = null;
    target.operateIv = null;
    target.titleTv = null;
    target.banner = null;
    target.discountLl = null;
    target.zzpRv = null;
    target.pingjiaRv = null;
    target.shopnameTv = null;
    target.tabLl = null;
    target.recommendVp = null;
    target.shopRecommendLl = null;
    target.descLl = null;
    target.singleBuyLl = null;
    target.pintuanBuyTv = null;
    target.shopheadIv = null;
    target.shopLl = null;
    target.priceTv = null;
    target.groupNumTv = null;
    target.saleNumTv = null;
    target.countdownTimeTv = null;
    target.goodsnameTv = null;
    target.dispatchPriceTv = null;
    target.dispatchPriceLl = null;
    target.openGroupTv = null;
    target.supportOwnerFree = null;
    target.couponNumTv = null;
    target.couponLl = null;
    target.serviceLl = null;
    target.goodsnumTv = null;
    target.shopSaleNumTv = null;
    target.gotoShopTv = null;
    target.shopAddressTv = null;
    target.commentNumTv = null;
    target.singlePriceTv = null;
    target.groupbuyPriceTv = null;
    target.qiTv = null;
    target.countDownFg = null;
    target.countdownLl = null;
    target.jdggLl = null;
    target.zzpLl = null;
    target.callIv = null;
    target.yqhyptLl = null;
    target.seeAllCommentTv = null;
    target.noCommentTv = null;
    // These assignments have no required order. Each clears one independent field, and each field
    // set in the constructor is cleared here exactly once.
    target.serviceContentTv = null;
    target.supportOwnerFreeFg = null;
    target.commentLl = null;
    target.indTv = null;
    target.seeallGroupTv = null;
    target.couponNameTv = null;
    target.firsrCouponLl = null;
    target.mostIntegralTv = null;
    target.mostIntegralLl = null;
    target.rulesLl = null;
    target.nsc = null;
    target.errorLayout = null;
    target.mainLl = null;
    target.ysqLl = null;
    target.hdsyLl = null;
    target.entranceFg = null;
    target.wmActIv = null;
    target.wmLl = null;
    target.tgActIv = null;
    target.tgLl = null;
    target.entranceLl = null;
    target.yhTitleTv = null;
    target.wmActIvLl = null;
    target.wmSalenumTv = null;
    target.wmLl1 = null;
    target.tgActIvLl = null;
    target.tgSalenumTv = null;
    target.tgLl1 = null;
    target.goodsTipTv = null;
    target.singleBuyTipTv = null;
    target.groupBuyTipTv = null;
    target.rewardAmountTv = null;
    target.rewardLl = null;
    target.shareTv = null;
    target.singleOldPriceTv = null;
    target.shareCloseIv = null;
    // Last field cleared. The list must be kept in step with the constructor: a field bound above
    // but missing here would keep its view reference after unbind().
    target.shareLl = null;

    // Cleared last. This both releases the binding's own reference to the activity and arms the
    // guard above, so any further unbind() call throws.
    this.target = null;
  }
}
