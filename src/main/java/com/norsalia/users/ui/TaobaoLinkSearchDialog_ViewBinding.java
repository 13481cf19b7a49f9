/*
 * Looks up the dialog's three text views by id in the given root view and assigns them to the
 * target's fields; unbind nulls those fields and the target reference, and a second unbind throws
 * IllegalStateException.
 */
package com.norsalia.users.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class TaobaoLinkSearchDialog_ViewBinding<T extends TaobaoLinkSearchDialog> implements Unbinder {
  protected T target;

  public TaobaoLinkSearchDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the id to exist as a TextView, and the quoted field name appears in the
    // failure message.
    target.dialogContentTv = Utils.findRequiredViewAsType(source, R.id.dialog_content_tv, "field 'dialogContentTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogContentTv = null;
    target.cancelTv = null;
    target.sureTv = null;
  }
}
