/*
 * Connects a BargainGroupMainAct's content container, two radio buttons and the radio group to
 * views under a root View, each lookup required. unbind nulls those four fields and the stored
 * target. A second unbind throws IllegalStateException.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class BargainGroupMainAct_ViewBinding<T extends BargainGroupMainAct> implements Unbinder {
  protected T target;

  public BargainGroupMainAct_ViewBinding(T target, View source) {
    this.target = target;

    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.radioMain = Utils.findRequiredViewAsType(source, R.id.radio_main, "field 'radioMain'", RadioButton.class);
    target.radioOrder = Utils.findRequiredViewAsType(source, R.id.radio_order, "field 'radioOrder'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null target marks a binding that has already been unbound, so repeated calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLl = null;
    target.radioMain = null;
    target.radioOrder = null;
    target.rg = null;

    this.target = null;
  }
}
