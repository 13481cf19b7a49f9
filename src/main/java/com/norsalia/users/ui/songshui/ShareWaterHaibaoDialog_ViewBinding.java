/*
 * Copies view references from an inflated dialog layout into fields of the target dialog, and
 * later clears them. The constructor looks up each view id under the source view, checks its type
 * and assigns it to the matching field on the target. unbind() sets every one of those fields back
 * to null and then drops its own reference to the target. The calls must come in order: construct
 * once, then unbind at most once, because a second unbind throws.
 */
package com.norsalia.users.ui.songshui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

/**
 * T is any ShareWaterHaibaoDialog or subclass, so the same binder fills the inherited fields of a
 * subclass instance.
 */
public class ShareWaterHaibaoDialog_ViewBinding<T extends ShareWaterHaibaoDialog> implements Unbinder {
  /**
   * Stays set from construction until unbind(), and null afterwards; unbind() uses that null to
   * detect a repeated call.
   */
  protected T target;

  /**
   * Butterknife's findRequiredViewAsType fails with an exception if an id is absent under source
   * or the view is not of the given class, so construction succeeds only when the layout has all
   * these views. The quoted text names the field in that error message.
   */
  public ShareWaterHaibaoDialog_ViewBinding(T target, View source) {
    this.target = target;

    // For example, the view with id wei_friend_ll must be a LinearLayout, and it is stored in
    // weifriendLl.
    target.weifriendLl = Utils.findRequiredViewAsType(source, R.id.wei_friend_ll, "field 'weifriendLl'", LinearLayout.class);
    target.weiCircleLl = Utils.findRequiredViewAsType(source, R.id.wei_circle_ll, "field 'weiCircleLl'", LinearLayout.class);
    target.xiangceLl = Utils.findRequiredViewAsType(source, R.id.xiangce_ll, "field 'xiangceLl'", LinearLayout.class);
    target.shareBgLl = Utils.findRequiredViewAsType(source, R.id.share_bg_ll, "field 'shareBgLl'", LinearLayout.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close, "field 'closeIv'", ImageView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", ImageView.class);
    target.goodsTitleTv = Utils.findRequiredViewAsType(source, R.id.goods_title_tv, "field 'goodsTitleTv'", TextView.class);
    target.goodsDetailTv = Utils.findRequiredViewAsType(source, R.id.goods_detail_tv, "field 'goodsDetailTv'", TextView.class);
    target.goodsFanyongTv = Utils.findRequiredViewAsType(source, R.id.goods_fanyong_tv, "field 'goodsFanyongTv'", TextView.class);
    target.qrcodeIv = Utils.findRequiredViewAsType(source, R.id.qrcode_iv, "field 'qrcodeIv'", ImageView.class);
    target.newpriceTv = Utils.findRequiredViewAsType(source, R.id.new_price_tv, "field 'newpriceTv'", TextView.class);
    target.discountPriceTv = Utils.findRequiredViewAsType(source, R.id.discount_price_tv, "field 'discountPriceTv'", TextView.class);
    target.shareGoodsLl = Utils.findRequiredViewAsType(source, R.id.share_goods_ll, "field 'shareGoodsLl'", LinearLayout.class);
    // The three goods_info blocks repeat the same four views (container, image, title, price) with
    // the suffixes 1, 2 and 3, and each needs its own ids in the layout.
    target.goodsInfo1Ll = Utils.findRequiredViewAsType(source, R.id.goods_info1_ll, "field 'goodsInfo1Ll'", LinearLayout.class);
    target.goodsInfo1Iv = Utils.findRequiredViewAsType(source, R.id.goods_info1_iv, "field 'goodsInfo1Iv'", ImageView.class);
    target.goodsInfo1TitleTv = Utils.findRequiredViewAsType(source, R.id.goods_info1_title_tv, "field 'goodsInfo1TitleTv'", TextView.class);
    target.goodsInfo1PriceTv = Utils.findRequiredViewAsType(source, R.id.goods_info1_price_tv, "field 'goodsInfo1PriceTv'", TextView.class);
    target.goodsInfo2Ll = Utils.findRequiredViewAsType(source, R.id.goods_info2_ll, "field 'goodsInfo2Ll'", LinearLayout.class);
    target.goodsInfo2Iv = Utils.findRequiredViewAsType(source, R.id.goods_info2_iv, "field 'goodsInfo2Iv'", ImageView.class);
    target.goodsInfo2TitleTv = Utils.findRequiredViewAsType(source, R.id.goods_info2_title_tv, "field 'goodsInfo2TitleTv'", TextView.class);
    target.goodsInfo2PriceTv = Utils.findRequiredViewAsType(source, R.id.goods_info2_price_tv, "field 'goodsInfo2PriceTv'", TextView.class);
    target.goodsInfo3Ll = Utils.findRequiredViewAsType(source, R.id.goods_info3_ll, "field 'goodsInfo3Ll'", LinearLayout.class);
    target.goodsInfo3Iv = Utils.findRequiredViewAsType(source, R.id.goods_info3_iv, "field 'goodsInfo3Iv'", ImageView.class);
    target.goodsInfo3TitleTv = Utils.findRequiredViewAsType(source, R.id.goods_info3_title_tv, "field 'goodsInfo3TitleTv'", TextView.class);
    target.goodsInfo3PriceTv = Utils.findRequiredViewAsType(source, R.id.goods_info3_price_tv, "field 'goodsInfo3PriceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local so the null check and the clearing below work on one
    // reference.
    T target = this.target;
    // A second unbind() reaches this check after the first has nulled the field, and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the dialog's references to the bound views, so they no longer stay
    // reachable through the dialog object.
    target.weifriendLl = null;
    target.weiCircleLl = null;
    target.xiangceLl = null;
    target.shareBgLl = null;
    target.closeIv = null;
    target.headIv = null;
    target.nameTv = null;
    target.goodsIv = null;
    target.goodsTitleTv = null;
    target.goodsDetailTv = null;
    target.goodsFanyongTv = null;
    target.qrcodeIv = null;
    target.newpriceTv = null;
    target.discountPriceTv = null;
    target.shareGoodsLl = null;
    target.goodsInfo1Ll = null;
    target.goodsInfo1Iv = null;
    target.goodsInfo1TitleTv = null;
    target.goodsInfo1PriceTv = null;
    target.goodsInfo2Ll = null;
    target.goodsInfo2Iv = null;
    target.goodsInfo2TitleTv = null;
    target.goodsInfo2PriceTv = null;
    target.goodsInfo3Ll = null;
    target.goodsInfo3Iv = null;
    target.goodsInfo3TitleTv = null;
    target.goodsInfo3PriceTv = null;

    // Releases the dialog itself and makes any further unbind() call throw.
    this.target = null;
  }
}
