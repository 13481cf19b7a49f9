/*
 * Binds AddCommonDialog's replyEt and sendTv from the inflated view by id. unbind clears both
 * fields and the target reference, and a second unbind throws IllegalStateException.
 */
package com.norsalia.users.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class AddCommonDialog_ViewBinding<T extends AddCommonDialog> implements Unbinder {
  protected T target;

  public AddCommonDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // string names the field in that error.
    target.replyEt = Utils.findRequiredViewAsType(source, R.id.reply_et, "field 'replyEt'", EditText.class);
    target.sendTv = Utils.findRequiredViewAsType(source, R.id.send_tv, "field 'sendTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.replyEt = null;
    target.sendTv = null;

    this.target = null;
  }
}
