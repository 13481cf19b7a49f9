/*
 * Assigns ChooseHouseDialog's three bound fields from views found by id under the inflated dialog
 * view, and clears them again on unbind. Utils.findRequiredViewAsType fails when an id is missing
 * or the view has another type, so the layout must contain all three.
 */
package com.norsalia.users.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.tools.MaxRecyclerView;

public class ChooseHouseDialog_ViewBinding<T extends ChooseHouseDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseHouseDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_name_tv, "field 'titleTv'", TextView.class);
    target.commitTv = Utils.findRequiredViewAsType(source, R.id.commit_tv, "field 'commitTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MaxRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.commitTv = null;
    target.recyclerView = null;

    this.target = null;
  }
}
