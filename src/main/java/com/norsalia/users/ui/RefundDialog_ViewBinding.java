/*
 * Binds the reason container and the confirm button of a RefundDialog from its inflated view and
 * clears both on unbind. A missing id makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.norsalia.users.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class RefundDialog_ViewBinding<T extends RefundDialog> implements Unbinder {
  protected T target;

  public RefundDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.resaonLayout = Utils.findRequiredViewAsType(source, R.id.resaon_layout, "field 'resaonLayout'", LinearLayout.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.resaonLayout = null;
    target.sureBtn = null;

    // Clearing the target last is what makes any later unbind call fail.
    this.target = null;
  }
}
