/*
 * Fills the view fields of a SpecDialog from a source view and clears them again. The constructor
 * looks up each view by resource id under that source and stores it in the matching field on the
 * target. unbind then sets every one of those fields to null and drops its own reference to the
 * target. The calls must come in order: construct once, then unbind at most once.
 */
package com.norsalia.users.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class SpecDialog_ViewBinding<T extends SpecDialog> implements Unbinder {
  /**
   * Holds the dialog being filled; it is null after unbind, which is how a repeated unbind is
   * caught.
   */
  protected T target;

  public SpecDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type raises an error whose
    // message uses the quoted field text, so construction fails instead of leaving a field null.
    target.dialogGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.dialog_goods_name_tv, "field 'dialogGoodsNameTv'", TextView.class);
    target.dialogSpecCloseIv = Utils.findRequiredViewAsType(source, R.id.dialog_spec_close_iv, "field 'dialogSpecCloseIv'", ImageView.class);
    target.dialogSpecMainLayout = Utils.findRequiredViewAsType(source, R.id.dialog_spec_main_layout, "field 'dialogSpecMainLayout'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.oldPrice_tv, "field 'oldPriceTv'", TextView.class);
    target.propertiesTv = Utils.findRequiredViewAsType(source, R.id.properties_tv, "field 'propertiesTv'", TextView.class);
    target.minusIv = Utils.findRequiredViewAsType(source, R.id.minus_iv, "field 'minusIv'", ImageView.class);
    target.goodsNumberTv = Utils.findRequiredViewAsType(source, R.id.goods_number_tv, "field 'goodsNumberTv'", TextView.class);
    target.addIv = Utils.findRequiredViewAsType(source, R.id.add_iv, "field 'addIv'", ImageView.class);
    target.goodsNumberLayout = Utils.findRequiredViewAsType(source, R.id.goods_number_layout, "field 'goodsNumberLayout'", LinearLayout.class);
    target.addToShopcarTv = Utils.findRequiredViewAsType(source, R.id.add_to_shopcar_tv, "field 'addToShopcarTv'", TextView.class);
    target.dialogSpecFrameLayout = Utils.findRequiredViewAsType(source, R.id.dialog_spec_frame_layout, "field 'dialogSpecFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding is one-shot; a second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogGoodsNameTv = null;
    target.dialogSpecCloseIv = null;
    target.dialogSpecMainLayout = null;
    target.priceTv = null;
    target.oldPriceTv = null;
    target.propertiesTv = null;
    target.minusIv = null;
    target.goodsNumberTv = null;
    target.addIv = null;
    target.goodsNumberLayout = null;
    target.addToShopcarTv = null;
    target.dialogSpecFrameLayout = null;

    // Cleared last, so the dialog's fields are all released before this binding stops pointing at
    // it.
    this.target = null;
  }
}
