package com.norsalia.users.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

/**
 * Binds reasonRv and sureTv of a RefundReasonDialog. A missing id or wrong view type fails at bind
 * time.
 */
public class RefundReasonDialog_ViewBinding<T extends RefundReasonDialog> implements Unbinder {
  protected T target;

  public RefundReasonDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.reasonRv = Utils.findRequiredViewAsType(source, R.id.reason_rv, "field 'reasonRv'", RecyclerView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
  }

  /**
   * Clears both fields and then the target. Calling it again throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reasonRv = null;
    target.sureTv = null;

    this.target = null;
  }
}
