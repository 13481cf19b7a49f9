/*
 * Binds the week row's title TextView and its LinearLayout container by id into the holder, and
 * clears both on unbind, which throws if called a second time.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class WeekAdapter$ShopListViewHolder_ViewBinding<T extends WeekAdapter.ShopListViewHolder> implements Unbinder {
  protected T target;

  public WeekAdapter$ShopListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The container found here is what the adapter recolours to mark the chosen entry.
    target.LinItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'LinItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.LinItem = null;

    this.target = null;
  }
}
