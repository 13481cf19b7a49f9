/*
 * Looks up the eight views of a SearchResultAdapter.ShopViewHolder row, inflated from
 * item_s_shop_list, and stores them in the holder. unbind reverses this once and throws on a
 * second call.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class SearchResultAdapter$ShopViewHolder_ViewBinding<T extends SearchResultAdapter.ShopViewHolder> implements Unbinder {
  protected T target;

  public SearchResultAdapter$ShopViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.roundedImageView, "field 'roundedImageView'", RoundedImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_goods_number = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tv_goods_number'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_sale_count = Utils.findRequiredViewAsType(source, R.id.tv_sale_count, "field 'tv_sale_count'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // The field is named imageView but is read from id img. setShop swaps its drawable according
    // to businessType.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    // v1 is taken as a plain View. setShop hides it for the row at adapter position 0 and shows it
    // everywhere else.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as released, even though the holder
    // object stays alive.
    this.target = null;

    target.roundedImageView = null;
    target.tv_shop_name = null;
    target.tv_goods_number = null;
    target.tv_distance = null;
    target.tv_sale_count = null;
    target.tv_type = null;
    target.imageView = null;
    target.v1 = null;
  }
}
