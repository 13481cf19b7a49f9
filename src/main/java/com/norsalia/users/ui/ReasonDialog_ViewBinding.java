/*
 * ButterKnife binding for ReasonDialog: the constructor assigns the three annotated views from
 * source, looking each up by id with a type check. unbind nulls them again, and a second unbind
 * throws IllegalStateException.
 */
package com.norsalia.users.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.wheelview.widget.WheelView;
import com.norsalia.users.R;

public class ReasonDialog_ViewBinding<T extends ReasonDialog> implements Unbinder {
  protected T target;

  public ReasonDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.rel_Save = Utils.findRequiredViewAsType(source, R.id.rel_save, "field 'rel_Save'", RelativeLayout.class);
    target.rel_Quxiao = Utils.findRequiredViewAsType(source, R.id.rel_quxiao, "field 'rel_Quxiao'", RelativeLayout.class);
    target.startNumberWheel = Utils.findRequiredViewAsType(source, R.id.start_number, "field 'startNumberWheel'", WheelView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rel_Save = null;
    target.rel_Quxiao = null;
    target.startNumberWheel = null;

    this.target = null;
  }
}
