/*
 * Binds nine views of a message row to the fields of an OrderHelpAdapter.TzxxViewHolder and clears
 * them again. The constructor looks up each view by id inside the given row view. It casts each
 * one to the field's type and stores it on the holder. unbind nulls the same fields and then drops
 * the holder, so the pair must be called in that order, once each.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class OrderHelpAdapter$TzxxViewHolder_ViewBinding<T extends OrderHelpAdapter.TzxxViewHolder> implements Unbinder {
  protected T target;

  /**
   * Utils.findRequiredViewAsType throws when an id is absent or the view has the wrong type, and
   * the quoted field name goes into its message. Some ids differ from the field names:
   * messageIconIv comes from roundedImageView and timeTv from message_time_tv.
   */
  public OrderHelpAdapter$TzxxViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.messageIv = Utils.findRequiredViewAsType(source, R.id.message_iv, "field 'messageIv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.messageIconIv = Utils.findRequiredViewAsType(source, R.id.roundedImageView, "field 'messageIconIv'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.kindTv = Utils.findRequiredViewAsType(source, R.id.kind_tv, "field 'kindTv'", TextView.class);
    target.priceLl = Utils.findRequiredViewAsType(source, R.id.price_ll, "field 'priceLl'", LinearLayout.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.message_time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageIv = null;
    target.descTv = null;
    target.messageIconIv = null;
    target.nameTv = null;
    target.kindTv = null;
    target.priceLl = null;
    target.amountTv = null;
    target.priceTv = null;
    target.timeTv = null;

    this.target = null;
  }
}
