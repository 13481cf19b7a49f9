/*
 * Binds the price, name, member-count text views and the goods image of a GoodsViewHolder from its
 * item layout, each looked up by id and cast to its type. unbind sets all four fields to null and
 * then releases the holder, which lets it be called only once.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PinTuanGoodsAdapter$GoodsViewHolder_ViewBinding<T extends PinTuanGoodsAdapter.GoodsViewHolder> implements Unbinder {
  protected T target;

  public PinTuanGoodsAdapter$GoodsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.tv_goos_name = Utils.findRequiredViewAsType(source, R.id.tv_goos_name, "field 'tv_goos_name'", TextView.class);
    target.tv_member = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tv_member'", TextView.class);
    target.module_img = Utils.findRequiredViewAsType(source, R.id.module_img, "field 'module_img'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // this.target is cleared at the end of unbind, so calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_pay_price = null;
    target.tv_goos_name = null;
    target.tv_member = null;
    target.module_img = null;

    this.target = null;
  }
}
