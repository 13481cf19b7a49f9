/*
 * Binds a time-row holder's three views from its item view and releases them again. The
 * constructor looks each view up by id and casts it, failing if a view is missing or has another
 * type. unbind nulls the fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class TimeListAdapter$TimeHolder_ViewBinding<T extends TimeListAdapter.TimeHolder> implements Unbinder {
  protected T target;

  public TimeListAdapter$TimeHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.selectedIv = Utils.findRequiredViewAsType(source, R.id.selected_iv, "field 'selectedIv'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.freightTv = Utils.findRequiredViewAsType(source, R.id.freight_tv, "field 'freightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectedIv = null;
    target.timeTv = null;
    target.freightTv = null;

    this.target = null;
  }
}
