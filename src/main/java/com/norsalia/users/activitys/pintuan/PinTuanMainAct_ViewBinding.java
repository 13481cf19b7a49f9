/*
 * Binds the content container, the two radio buttons and their radio group of PinTuanMainAct by id
 * when constructed, and nulls those four fields again in unbind, which may be called only once.
 */
package com.norsalia.users.activitys.pintuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PinTuanMainAct_ViewBinding<T extends PinTuanMainAct> implements Unbinder {
  protected T target;

  public PinTuanMainAct_ViewBinding(T target, View source) {
    this.target = target;

    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.radioMain = Utils.findRequiredViewAsType(source, R.id.radio_main, "field 'radioMain'", RadioButton.class);
    target.radioOrder = Utils.findRequiredViewAsType(source, R.id.radio_order, "field 'radioOrder'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeat call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLl = null;
    target.radioMain = null;
    target.radioOrder = null;
    target.rg = null;

    this.target = null;
  }
}
