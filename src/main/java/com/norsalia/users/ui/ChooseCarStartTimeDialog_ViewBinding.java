/*
 * Binds the six view fields ChooseCarStartTimeDialog uses, looking each one up by id in the
 * inflated view and checking its type. unbind sets all six fields and the target to null, so the
 * dialog must not touch those views afterwards. A second unbind throws IllegalStateException
 * because the target is already gone.
 */
package com.norsalia.users.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cncoderx.wheelview.Wheel3DView;
import com.norsalia.users.R;

public class ChooseCarStartTimeDialog_ViewBinding<T extends ChooseCarStartTimeDialog> implements Unbinder {
  protected T target;

  public ChooseCarStartTimeDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    // SwitchButton is used without an import, so it is a class in this same ui package. Its
    // isChecked state becomes the repeat flag that the dialog passes to its listener.
    target.repeatSb = Utils.findRequiredViewAsType(source, R.id.repeat_sb, "field 'repeatSb'", SwitchButton.class);
    target.weekRv = Utils.findRequiredViewAsType(source, R.id.week_rv, "field 'weekRv'", RecyclerView.class);
    // Both wheels are Wheel3DView from the cncoderx wheelview library. The dialog fills them with
    // setEntries and reads them back with getCurrentItem when confirm is pressed.
    target.hourWheel = Utils.findRequiredViewAsType(source, R.id.hour_wheel, "field 'hourWheel'", Wheel3DView.class);
    target.minuteWheel = Utils.findRequiredViewAsType(source, R.id.minute_wheel, "field 'minuteWheel'", Wheel3DView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target here means unbind already ran once for this binding; clearing twice is refused
    // with IllegalStateException rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cancelTv = null;
    target.sureTv = null;
    target.repeatSb = null;
    target.weekRv = null;
    target.hourWheel = null;
    target.minuteWheel = null;

    this.target = null;
  }
}
