/*
 * ButterKnife binding for the goods detail dialog. The constructor looks up each of the 14 views
 * under source by id and stores it in the matching field of the target, and unbind clears those
 * fields again.
 */
package com.norsalia.users.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class WGoodsDetailDialog_ViewBinding<T extends WGoodsDetailDialog> implements Unbinder {
  protected T target;

  /**
   * Utils.findRequiredViewAsType throws when a view is missing or has the wrong type, naming the
   * quoted field in the message.
   */
  public WGoodsDetailDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.goodsPicIv = Utils.findRequiredViewAsType(source, R.id.goods_pic_iv, "field 'goodsPicIv'", RoundedImageView.class);
    target.goodsDescTv = Utils.findRequiredViewAsType(source, R.id.goods_desc_tv, "field 'goodsDescTv'", TextView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.goodsSalesTv = Utils.findRequiredViewAsType(source, R.id.goods_sales_tv, "field 'goodsSalesTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
    target.goodsOldPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_old_price_tv, "field 'goodsOldPriceTv'", TextView.class);
    target.minusIv = Utils.findRequiredViewAsType(source, R.id.minus_iv, "field 'minusIv'", ImageView.class);
    target.goodsNumberTv = Utils.findRequiredViewAsType(source, R.id.goods_number_tv, "field 'goodsNumberTv'", TextView.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.add_iv, "field 'addIv'", ImageView.class);
    target.goodsNumberLayout = Utils.findRequiredViewAsType(source, R.id.goods_number_layout, "field 'goodsNumberLayout'", LinearLayout.class);
    target.addToShopcarTv = Utils.findRequiredViewAsType(source, R.id.add_to_shopcar_tv, "field 'addToShopcarTv'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", FrameLayout.class);
    target.startSaleTv = Utils.findRequiredViewAsType(source, R.id.startSaleTv, "field 'startSaleTv'", TextView.class);
    target.goodsUnitTv = Utils.findRequiredViewAsType(source, R.id.goodsUnitTv, "field 'goodsUnitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsPicIv = null;
    target.goodsDescTv = null;
    target.goodsNameTv = null;
    target.goodsSalesTv = null;
    target.goodsPriceTv = null;
    target.goodsOldPriceTv = null;
    target.minusIv = null;
    target.goodsNumberTv = null;
    target.addIv = null;
    target.goodsNumberLayout = null;
    target.addToShopcarTv = null;
    target.background = null;
    target.startSaleTv = null;
    target.goodsUnitTv = null;

    // Dropping the target means this binding can no longer reach the dialog.
    this.target = null;
  }
}
