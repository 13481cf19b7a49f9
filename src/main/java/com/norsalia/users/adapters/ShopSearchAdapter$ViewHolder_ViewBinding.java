/*
 * Fills each view field of a ShopSearchAdapter.ViewHolder from an inflated item view, and later
 * clears them. The constructor runs when the holder binds itself through ButterKnife. It looks up
 * every id in the source view and casts each one to its field's type. unbind sets the same fields
 * to null and drops the target, so a second unbind throws. The lookups and the nulling must stay
 * in step with the holder's annotated fields: a field added there needs a lookup here and a
 * matching null in unbind.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

/**
 * Generic over the holder type so it can bind any subclass; target stays set until unbind.
 */
public class ShopSearchAdapter$ViewHolder_ViewBinding<T extends ShopSearchAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: if an id is absent from source or the view has another type, the call
   * throws and names the field from the quoted description, so a layout missing any of these ids
   * cannot be bound.
   */
  public ShopSearchAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.goodsIconIv = Utils.findRequiredViewAsType(source, R.id.goods_icon_iv, "field 'goodsIconIv'", RoundedImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.goodsSkuTv = Utils.findRequiredViewAsType(source, R.id.goods_sku_tv, "field 'goodsSkuTv'", TextView.class);
    target.goodsSalesTv = Utils.findRequiredViewAsType(source, R.id.goods_sales_tv, "field 'goodsSalesTv'", TextView.class);
    target.goodsCommentTv = Utils.findRequiredViewAsType(source, R.id.goods_comment_tv, "field 'goodsCommentTv'", TextView.class);
    target.goodsOldPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_old_price_tv, "field 'goodsOldPriceTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
    target.goodsDiscountInfoTv = Utils.findRequiredViewAsType(source, R.id.goods_discount_info_tv, "field 'goodsDiscountInfoTv'", TextView.class);
    target.minusIv = Utils.findRequiredViewAsType(source, R.id.minus_iv, "field 'minusIv'", ImageView.class);
    target.goodsNumberTv = Utils.findRequiredViewAsType(source, R.id.goods_number_tv, "field 'goodsNumberTv'", TextView.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.add_iv, "field 'addIv'", ImageView.class);
    target.chooseSpecTv = Utils.findRequiredViewAsType(source, R.id.choose_spec_tv, "field 'chooseSpecTv'", TextView.class);
    target.goodsNumberLayout = Utils.findRequiredViewAsType(source, R.id.goods_number_layout, "field 'goodsNumberLayout'", LinearLayout.class);
    target.chooseSpecLayout = Utils.findRequiredViewAsType(source, R.id.choose_spec_layout, "field 'chooseSpecLayout'", FrameLayout.class);
    target.chooseSpecNumberTv = Utils.findRequiredViewAsType(source, R.id.choose_spec_number_tv, "field 'chooseSpecNumberTv'", TextView.class);
    target.goodsUnitTv = Utils.findRequiredViewAsType(source, R.id.goodsUnitTv, "field 'goodsUnitTv'", TextView.class);
    target.sellOutTv = Utils.findRequiredViewAsType(source, R.id.sellOutTv, "field 'sellOutTv'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
    // The divider is held as a plain View, so it is looked up without a type cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once; a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodsIconIv = null;
    target.goodsNameTv = null;
    target.goodsSkuTv = null;
    target.goodsSalesTv = null;
    target.goodsCommentTv = null;
    target.goodsOldPriceTv = null;
    target.goodsPriceTv = null;
    target.goodsDiscountInfoTv = null;
    target.minusIv = null;
    target.goodsNumberTv = null;
    target.addIv = null;
    target.chooseSpecTv = null;
    target.goodsNumberLayout = null;
    target.chooseSpecLayout = null;
    target.chooseSpecNumberTv = null;
    target.goodsUnitTv = null;
    target.sellOutTv = null;
    target.itemLayout = null;
    target.line = null;

    this.target = null;
  }
}
