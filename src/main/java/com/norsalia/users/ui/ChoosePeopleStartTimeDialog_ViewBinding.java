/*
 * Generated ButterKnife binding that finds the five views of ChoosePeopleStartTimeDialog by id in
 * the inflated layout and assigns them to the dialog's fields. unbind clears those fields and the
 * stored target.
 */
package com.norsalia.users.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cncoderx.wheelview.Wheel3DView;
import com.norsalia.users.R;

public class ChoosePeopleStartTimeDialog_ViewBinding<T extends ChoosePeopleStartTimeDialog> implements Unbinder {
  protected T target;

  public ChoosePeopleStartTimeDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted field name is used in that error message.
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    target.weekRv = Utils.findRequiredViewAsType(source, R.id.week_rv, "field 'weekRv'", RecyclerView.class);
    target.hourWheel = Utils.findRequiredViewAsType(source, R.id.hour_wheel, "field 'hourWheel'", Wheel3DView.class);
    target.minuteWheel = Utils.findRequiredViewAsType(source, R.id.minute_wheel, "field 'minuteWheel'", Wheel3DView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cancelTv = null;
    target.sureTv = null;
    target.weekRv = null;
    target.hourWheel = null;
    target.minuteWheel = null;

    this.target = null;
  }
}
