/*
 * Assigns the title text and item layout of a time-list row holder from its row view when the
 * holder calls ButterKnife.bind, and clears both fields again in unbind.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class TimeAdapter$ShopListViewHolder_ViewBinding<T extends TimeAdapter.ShopListViewHolder> implements Unbinder {
  protected T target;

  public TimeAdapter$ShopListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.LinItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'LinItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.LinItem = null;

    this.target = null;
  }
}
