/*
 * Connects the nine view fields of an order-list row holder to the views in its inflated row, and
 * clears them again on unbind. The constructor looks up each id in the row and writes the view
 * straight into the holder's package-visible field. unbind nulls those fields and the stored
 * target so the holder no longer references the row's views.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

/**
 * T is bound to the order-list holder type so the constructor and unbind can assign its fields
 * directly without casting.
 */
public class WAppriseOrderListAdapter$WOrderListViewHolder_ViewBinding<T extends WAppriseOrderListAdapter.WOrderListViewHolder> implements Unbinder {
  protected T target;

  public WAppriseOrderListAdapter$WOrderListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names the field it fills, and ButterKnife uses that name in the error it raises
    // when the id is missing from the row layout or the view has a different type.
    target.shopLogoIv = Utils.findRequiredViewAsType(source, R.id.shop_logo_iv, "field 'shopLogoIv'", RoundedImageView.class);
    target.shopnameTv = Utils.findRequiredViewAsType(source, R.id.shopname_tv, "field 'shopnameTv'", TextView.class);
    target.orderstatusTv = Utils.findRequiredViewAsType(source, R.id.orderstatus_tv, "field 'orderstatusTv'", TextView.class);
    target.ordercontentTv = Utils.findRequiredViewAsType(source, R.id.ordercontent_tv, "field 'ordercontentTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.topayTv = Utils.findRequiredViewAsType(source, R.id.topay_tv, "field 'topayTv'", TextView.class);
    target.rebuyTv = Utils.findRequiredViewAsType(source, R.id.rebuy_tv, "field 'rebuyTv'", TextView.class);
    target.appriseTv = Utils.findRequiredViewAsType(source, R.id.apprise_tv, "field 'appriseTv'", TextView.class);
    // ivFlag is bound as a TextView, not an image view, because bindBusinessFlag in the adapter
    // sets text on it.
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set once in the constructor and nulled at the end of unbind, so this check makes a
    // second unbind call fail instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopLogoIv = null;
    target.shopnameTv = null;
    target.orderstatusTv = null;
    target.ordercontentTv = null;
    target.moneyTv = null;
    target.topayTv = null;
    target.rebuyTv = null;
    target.appriseTv = null;
    target.ivFlag = null;

    this.target = null;
  }
}
