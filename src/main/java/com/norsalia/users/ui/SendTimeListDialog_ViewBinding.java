/*
 * Wires five views from a dialog's layout into fields of the target, then clears them again. The
 * constructor finds each view by id in the given root and casts it. unbind sets the same five
 * fields to null and drops the target, so it can run only once.
 */
package com.norsalia.users.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class SendTimeListDialog_ViewBinding<T extends SendTimeListDialog> implements Unbinder {
  protected T target;

  public SendTimeListDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or the view has another type,
    // so the layout must hold all five ids.
    target.dayList = Utils.findRequiredViewAsType(source, R.id.day_list, "field 'dayList'", RecyclerView.class);
    target.timeList = Utils.findRequiredViewAsType(source, R.id.time_list, "field 'timeList'", RecyclerView.class);
    target.lin_Cancel = Utils.findRequiredViewAsType(source, R.id.lin_cancel, "field 'lin_Cancel'", LinearLayout.class);
    target.tv_Right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_Right'", TextView.class);
    target.selected_iv = Utils.findRequiredViewAsType(source, R.id.selected_iv, "field 'selected_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dayList = null;
    target.timeList = null;
    target.lin_Cancel = null;
    target.tv_Right = null;
    target.selected_iv = null;

    this.target = null;
  }
}
