/*
 * Binds a ShopListViewHolder's description, time, points text, layout and divider views by id and
 * clears all five on unbind.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class JifenListAdapter$ShopListViewHolder_ViewBinding<T extends JifenListAdapter.ShopListViewHolder> implements Unbinder {
  protected T target;

  public JifenListAdapter$ShopListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.jifenDesc = Utils.findRequiredViewAsType(source, R.id.jifen_desc, "field 'jifenDesc'", TextView.class);
    target.addTime = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'addTime'", TextView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    target.jifenNum = Utils.findRequiredViewAsType(source, R.id.jifen_num, "field 'jifenNum'", TextView.class);
    // The divider is looked up as a plain View, since the adapter only toggles its visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is nulled below after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled so the holder keeps no reference to the views once unbound.
    target.jifenDesc = null;
    target.addTime = null;
    target.moreLayout = null;
    target.jifenNum = null;
    target.line = null;

    this.target = null;
  }
}
