/*
 * Binds the amount field and the cancel and OK texts of a RewardMoneryDialog from the source view,
 * failing if any id is missing or has the wrong type, and releases them on unbind.
 */
package com.norsalia.users.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class RewardMoneryDialog_ViewBinding<T extends RewardMoneryDialog> implements Unbinder {
  protected T target;

  public RewardMoneryDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.moneryEt = Utils.findRequiredViewAsType(source, R.id.monery_et, "field 'moneryEt'", EditText.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.okTv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'okTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws once unbind has already run, because the target is nulled at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moneryEt = null;
    target.cancelTv = null;
    target.okTv = null;

    this.target = null;
  }
}
