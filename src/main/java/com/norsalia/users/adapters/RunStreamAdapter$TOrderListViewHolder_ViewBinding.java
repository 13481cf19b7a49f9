/*
 * Looks up the holder's two text views in the row view by resource id and stores them in the
 * holder's fields. unbind() sets those fields back to null so the holder no longer refers to the
 * views.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class RunStreamAdapter$TOrderListViewHolder_ViewBinding<T extends RunStreamAdapter.TOrderListViewHolder> implements Unbinder {
  protected T target;

  public RunStreamAdapter$TOrderListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.Tv_stream_name = Utils.findRequiredViewAsType(source, R.id.stream_name, "field 'Tv_stream_name'", TextView.class);
    target.Tv_stream_time = Utils.findRequiredViewAsType(source, R.id.stream_time, "field 'Tv_stream_time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind() nulls target, so a second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.Tv_stream_name = null;
    target.Tv_stream_time = null;

    this.target = null;
  }
}
