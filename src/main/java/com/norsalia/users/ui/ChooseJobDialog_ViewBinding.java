/*
 * Assigns ChooseJobDialog's three bound fields from views found by id under the inflated dialog
 * view, and clears them on unbind. Utils.findRequiredViewAsType fails if an id is missing or the
 * view has a different type, so the layout must provide all three.
 */
package com.norsalia.users.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class ChooseJobDialog_ViewBinding<T extends ChooseJobDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseJobDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleTv'", TextView.class);
    target.commitTv = Utils.findRequiredViewAsType(source, R.id.commit_tv, "field 'commitTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.commitTv = null;
    target.recyclerView = null;

    this.target = null;
  }
}
