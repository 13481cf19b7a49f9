/*
 * Binds the eleven views of SearchResultAdapter.PGoodsViewHolder1 to the row it is built from and
 * releases them on unbind. The constructor fills the holder's fields in one pass when the holder
 * calls ButterKnife.bind. unbind nulls the same fields and the stored target, so the binding can
 * be cleared only once.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class SearchResultAdapter$PGoodsViewHolder1_ViewBinding<T extends SearchResultAdapter.PGoodsViewHolder1> implements Unbinder {
  protected T target;

  public SearchResultAdapter$PGoodsViewHolder1_ViewBinding(T target, View source) {
    this.target = target;

    // user_head_iv is typed as RoundedImageView, so the view under that id must be that class or a
    // subclass, or the cast check throws.
    target.user_head_iv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'user_head_iv'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.img_jin = Utils.findRequiredViewAsType(source, R.id.img_jin, "field 'img_jin'", ImageView.class);
    target.img_jifen = Utils.findRequiredViewAsType(source, R.id.img_jifen, "field 'img_jifen'", ImageView.class);
    target.img_juan = Utils.findRequiredViewAsType(source, R.id.img_juan, "field 'img_juan'", ImageView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_no_start = Utils.findRequiredViewAsType(source, R.id.tv_no_start, "field 'tv_no_start'", TextView.class);
    target.zq_tv = Utils.findRequiredViewAsType(source, R.id.zq_tv, "field 'zq_tv'", TextView.class);
    // v1 uses findRequiredView with no cast, so a view of any class is accepted for that id.
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_head_iv = null;
    target.tv_name = null;
    target.img_jin = null;
    target.img_jifen = null;
    target.img_juan = null;
    target.tv_distance = null;
    target.tv_pay_price = null;
    target.tv_total_price = null;
    target.tv_no_start = null;
    target.zq_tv = null;
    target.v1 = null;
  }
}
