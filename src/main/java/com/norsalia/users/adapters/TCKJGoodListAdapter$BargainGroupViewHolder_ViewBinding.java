/*
 * Binds the fourteen view fields of the adapter's row holder to the views of an inflated row, and
 * later releases them. The constructor looks up each view by its resource id under the given root
 * and stores it on the target holder. unbind nulls the same fields and then drops the target, so
 * it can run only once per binding.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.norsalia.users.R;

public class TCKJGoodListAdapter$BargainGroupViewHolder_ViewBinding<T extends TCKJGoodListAdapter.BargainGroupViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws when the id is absent from the row layout or the view found is not of the
   * named class; the quoted field text labels that error.
   */
  public TCKJGoodListAdapter$BargainGroupViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.userHeadIv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'userHeadIv'", RoundedImageView.class);
    target.hourTv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'hourTv'", TextView.class);
    target.minuteTv = Utils.findRequiredViewAsType(source, R.id.minute_tv, "field 'minuteTv'", TextView.class);
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'secondTv'", TextView.class);
    target.countdownLl = Utils.findRequiredViewAsType(source, R.id.countdown_ll, "field 'countdownLl'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.pickSelf = Utils.findRequiredViewAsType(source, R.id.pick_self, "field 'pickSelf'", TextView.class);
    target.joinNumTv = Utils.findRequiredViewAsType(source, R.id.join_num_tv, "field 'joinNumTv'", TextView.class);
    target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'oldPriceTv'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.relKj = Utils.findRequiredViewAsType(source, R.id.rel_kj, "field 'relKj'", RelativeLayout.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws instead of silently succeeding.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field means the holder no longer references the row's views after unbinding.
    target.userHeadIv = null;
    target.hourTv = null;
    target.minuteTv = null;
    target.secondTv = null;
    target.countdownLl = null;
    target.tvName = null;
    target.pickSelf = null;
    target.joinNumTv = null;
    target.oldPriceTv = null;
    target.tvDistance = null;
    target.tvTotalPrice = null;
    target.tvPayPrice = null;
    target.relKj = null;
    target.statusTv = null;

    // The target is cleared last, so the null check above guards against repeated unbinding.
    this.target = null;
  }
}
