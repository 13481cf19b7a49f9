/*
 * Looks up each of the nine views a MealTicketViewHolder needs inside its row view and stores them
 * in the holder's fields, then sets those fields back to null on unbind. The constructor must run
 * before any of the holder's view fields are read, and unbind may run only once for each binding.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class MealTicketAdapter$MealTicketViewHolder_ViewBinding<T extends MealTicketAdapter.MealTicketViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or the view
   * has another type, so a mismatch between layout and holder shows up when the row is bound
   * rather than as a null later.
   */
  public MealTicketAdapter$MealTicketViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ticketNoTv = Utils.findRequiredViewAsType(source, R.id.ticket_no_tv, "field 'ticketNoTv'", TextView.class);
    target.ticketCodeTv = Utils.findRequiredViewAsType(source, R.id.ticket_code_tv, "field 'ticketCodeTv'", TextView.class);
    target.refundStatusTv = Utils.findRequiredViewAsType(source, R.id.refund_status_tv, "field 'refundStatusTv'", TextView.class);
    target.ticketEwmIv = Utils.findRequiredViewAsType(source, R.id.ticket_ewm_iv, "field 'ticketEwmIv'", ImageView.class);
    target.yxqTv = Utils.findRequiredViewAsType(source, R.id.yxq_tv, "field 'yxqTv'", TextView.class);
    target.sstTv = Utils.findRequiredViewAsType(source, R.id.sst_tv, "field 'sstTv'", TextView.class);
    target.doRefundTv = Utils.findRequiredViewAsType(source, R.id.do_refund_tv, "field 'doRefundTv'", TextView.class);
    target.alreadyUseTv = Utils.findRequiredViewAsType(source, R.id.already_use_tv, "field 'alreadyUseTv'", TextView.class);
    target.checkRefundTv = Utils.findRequiredViewAsType(source, R.id.check_refund_tv, "field 'checkRefundTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because the first call sets target to
    // null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.ticketNoTv = null;
    target.ticketCodeTv = null;
    target.refundStatusTv = null;
    target.ticketEwmIv = null;
    target.yxqTv = null;
    target.sstTv = null;
    target.doRefundTv = null;
    target.alreadyUseTv = null;
    target.checkRefundTv = null;

    this.target = null;
  }
}
