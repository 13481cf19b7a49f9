/*
 * Wires the nine annotated view fields of TCityChooseSkuDialog to views found by id under the
 * given root, and clears them again on unbind.
 */
package com.norsalia.users.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class TCityChooseSkuDialog_ViewBinding<T extends TCityChooseSkuDialog> implements Unbinder {
  protected T target;

  @UiThread
  public TCityChooseSkuDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.skuDescTv = Utils.findRequiredViewAsType(source, R.id.sku_desc_tv, "field 'skuDescTv'", TextView.class);
    target.skuRv = Utils.findRequiredViewAsType(source, R.id.sku_rv, "field 'skuRv'", RecyclerView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", ImageView.class);
    target.jianTv = Utils.findRequiredViewAsType(source, R.id.jian_tv, "field 'jianTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.jiaTv = Utils.findRequiredViewAsType(source, R.id.jia_tv, "field 'jiaTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second call throws because target is set to null at the end of the first; nulling the
    // fields drops the dialog's references to its views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.priceTv = null;
    target.closeIv = null;
    target.skuDescTv = null;
    target.skuRv = null;
    target.sureTv = null;
    target.goodsIv = null;
    target.jianTv = null;
    target.numberTv = null;
    target.jiaTv = null;

    this.target = null;
  }
}
