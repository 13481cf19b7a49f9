/*
 * Binds the product detail activity's view fields to views found by id under a root view, and on
 * unbind sets each of them back to null. The constructor fills all the fields at once; unbind may
 * run only once, because it clears the stored target and a second call throws. Every lookup is
 * required, so the layout passed in must contain each of the thirty ids used below.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;
import com.youth.banner.Banner;

/**
 * Typed on T so the same binding serves PddGoodsDetailAct and any subclass; it assigns the
 * activity's fields directly, so they must be reachable from this package.
 */
public class PddGoodsDetailAct_ViewBinding<T extends PddGoodsDetailAct> implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * source is the view that is searched; each quoted field name is used only in the error raised
   * when its id is absent or its view has another type.
   */
  public PddGoodsDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Three Banner views are bound from separate ids (goods_iv_banner, banner1, banner2), so the
    // layout must hold all three.
    target.banner = Utils.findRequiredViewAsType(source, R.id.goods_iv_banner, "field 'banner'", Banner.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.yjPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_yj_price, "field 'yjPriceTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'countTv'", TextView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goodsname_tv, "field 'goodsNameTv'", TextView.class);
    target.couponDiscountTv = Utils.findRequiredViewAsType(source, R.id.coupon_discount_tv, "field 'couponDiscountTv'", TextView.class);
    target.couponTimeTv = Utils.findRequiredViewAsType(source, R.id.coupon_time_tv, "field 'couponTimeTv'", TextView.class);
    // shopIv is looked up as RoundedImageView, so the view at shop_iv must be that class or a
    // subclass of it.
    target.shopIv = Utils.findRequiredViewAsType(source, R.id.shop_iv, "field 'shopIv'", RoundedImageView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'shopNameTv'", TextView.class);
    target.msTv = Utils.findRequiredViewAsType(source, R.id.ms_tv, "field 'msTv'", TextView.class);
    target.wlTv = Utils.findRequiredViewAsType(source, R.id.wl_tv, "field 'wlTv'", TextView.class);
    target.fwTv = Utils.findRequiredViewAsType(source, R.id.fw_tv, "field 'fwTv'", TextView.class);
    target.msPerTv = Utils.findRequiredViewAsType(source, R.id.ms_per, "field 'msPerTv'", TextView.class);
    target.wlPerTv = Utils.findRequiredViewAsType(source, R.id.wl_per, "field 'wlPerTv'", TextView.class);
    target.fwPerTv = Utils.findRequiredViewAsType(source, R.id.fw_per, "field 'fwPerTv'", TextView.class);
    target.shareMoneyTv = Utils.findRequiredViewAsType(source, R.id.share_money_tv, "field 'shareMoneyTv'", TextView.class);
    target.buyMoneyTv = Utils.findRequiredViewAsType(source, R.id.buy_money_tv, "field 'buyMoneyTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.quanLl = Utils.findRequiredViewAsType(source, R.id.quan_ll, "field 'quanLl'", LinearLayout.class);
    target.intoShopLl = Utils.findRequiredViewAsType(source, R.id.lin_into_shop, "field 'intoShopLl'", LinearLayout.class);
    target.buyLl = Utils.findRequiredViewAsType(source, R.id.lin_buy, "field 'buyLl'", LinearLayout.class);
    target.shareLl = Utils.findRequiredViewAsType(source, R.id.lin_share, "field 'shareLl'", LinearLayout.class);
    target.quan_layout = Utils.findRequiredViewAsType(source, R.id.quan_layout, "field 'quan_layout'", LinearLayout.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
  }

  /**
   * Drops the activity's reference to each bound view, so its fields no longer point into the view
   * tree.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since target is null once the first call has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.rightIv = null;
    target.titleTv = null;
    target.banner = null;
    target.errorLayout = null;
    target.mainLl = null;
    target.priceTv = null;
    target.yjPriceTv = null;
    target.countTv = null;
    target.goodsNameTv = null;
    target.couponDiscountTv = null;
    target.couponTimeTv = null;
    target.shopIv = null;
    target.shopNameTv = null;
    target.msTv = null;
    target.wlTv = null;
    target.fwTv = null;
    target.msPerTv = null;
    target.wlPerTv = null;
    target.fwPerTv = null;
    target.shareMoneyTv = null;
    target.buyMoneyTv = null;
    target.descTv = null;
    target.quanLl = null;
    target.intoShopLl = null;
    target.buyLl = null;
    target.shareLl = null;
    target.quan_layout = null;
    target.banner1 = null;
    target.banner2 = null;

    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
