/*
 * Fills the thirteen view fields of a WOrderListViewHolder from an inflated order row and clears
 * them again. The constructor looks up each id under the given root view and stores the cast
 * result on the target. unbind then nulls those same fields and drops its own reference to the
 * target. The two calls must come in that order, and unbind may run only once.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class WOrderRecyclerListAdapter$WOrderListViewHolder_ViewBinding<T extends WOrderRecyclerListAdapter.WOrderListViewHolder> implements Unbinder {
  /**
   * Set only by the constructor and nulled by unbind; the null is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Each lookup searches source's view tree by id and casts to the declared class. The quoted
   * field name only appears in the error ButterKnife raises when a required view is missing, so
   * every one of these ids must exist in the row layout.
   */
  public WOrderRecyclerListAdapter$WOrderListViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    target.shopLogoIv = Utils.findRequiredViewAsType(source, R.id.shop_logo_iv, "field 'shopLogoIv'", RoundedImageView.class);
    target.shopnameTv = Utils.findRequiredViewAsType(source, R.id.shopname_tv, "field 'shopnameTv'", TextView.class);
    target.orderstatusTv = Utils.findRequiredViewAsType(source, R.id.orderstatus_tv, "field 'orderstatusTv'", TextView.class);
    target.ordercontentTv = Utils.findRequiredViewAsType(source, R.id.ordercontent_tv, "field 'ordercontentTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.topayTv = Utils.findRequiredViewAsType(source, R.id.topay_tv, "field 'topayTv'", TextView.class);
    target.rebuyTv = Utils.findRequiredViewAsType(source, R.id.rebuy_tv, "field 'rebuyTv'", TextView.class);
    target.appriseTv = Utils.findRequiredViewAsType(source, R.id.apprise_tv, "field 'appriseTv'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", TextView.class);
    target.cancelShTv = Utils.findRequiredViewAsType(source, R.id.cancel_sh_tv, "field 'cancelShTv'", TextView.class);
    target.rewardLl = Utils.findRequiredViewAsType(source, R.id.reward_ll, "field 'rewardLl'", LinearLayout.class);
    target.rewardAmountTv = Utils.findRequiredViewAsType(source, R.id.reward_amount_tv, "field 'rewardAmountTv'", TextView.class);
    target.xgdzTv = Utils.findRequiredViewAsType(source, R.id.xgdz_tv, "field 'xgdzTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the null check and all the clearing below act on the same reference
    // before the field itself is reset.
    T target = this.target;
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
    target.cancelShTv = null;
    target.rewardLl = null;
    target.rewardAmountTv = null;
    target.xgdzTv = null;

    this.target = null;
  }
}
