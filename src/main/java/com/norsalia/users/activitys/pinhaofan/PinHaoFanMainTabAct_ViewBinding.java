/*
 * Assigns the four view fields of PinHaoFanMainTabAct from the activity's layout and clears them
 * in unbind. Each lookup throws if its id is missing or has another type. The content_ll bound
 * here is the same container id the activity adds its fragments to.
 */
package com.norsalia.users.activitys.pinhaofan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PinHaoFanMainTabAct_ViewBinding<T extends PinHaoFanMainTabAct> implements Unbinder {
  protected T target;

  public PinHaoFanMainTabAct_ViewBinding(T target, View source) {
    this.target = target;

    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.radioMain = Utils.findRequiredViewAsType(source, R.id.radio_main, "field 'radioMain'", RadioButton.class);
    target.radioOrder = Utils.findRequiredViewAsType(source, R.id.radio_order, "field 'radioOrder'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLl = null;
    target.radioMain = null;
    target.radioOrder = null;
    target.rg = null;

    this.target = null;
  }
}
