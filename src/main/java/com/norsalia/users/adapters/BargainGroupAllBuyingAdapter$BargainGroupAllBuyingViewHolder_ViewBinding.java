/*
 * Connects a BargainGroupAllBuyingViewHolder's four view fields to views in its item layout, and
 * clears them again on unbind. ButterKnife.bind, called in the holder's constructor, finds this
 * class by the holder's binary name plus _ViewBinding and calls its (target, View) constructor.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.ui.CustomProgressBar;

public class BargainGroupAllBuyingAdapter$BargainGroupAllBuyingViewHolder_ViewBinding<T extends BargainGroupAllBuyingAdapter.BargainGroupAllBuyingViewHolder> implements Unbinder {
  protected T target;

  public BargainGroupAllBuyingAdapter$BargainGroupAllBuyingViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given class. A missing or
    // mismatched view throws IllegalStateException, and the quoted field text goes into its
    // message.
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CustomProgressBar.class);
    target.user_head_iv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'user_head_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_pay_price = null;
    target.tv_number = null;
    target.progressbar = null;
    target.user_head_iv = null;

    this.target = null;
  }
}
