/*
 * Binds the two LinearLayouts of SearchResultAdapter.TGoodsViewHolder. setTGoods reaches the rest
 * of that row by id through BaseViewHolder helpers, so only these two fields need binding.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class SearchResultAdapter$TGoodsViewHolder_ViewBinding<T extends SearchResultAdapter.TGoodsViewHolder> implements Unbinder {
  protected T target;

  public SearchResultAdapter$TGoodsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // more_layout receives the click listener that toggles the ticket list. lin is shown or hidden
    // according to isshowview.
    target.more_layout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'more_layout'", LinearLayout.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more_layout = null;
    target.lin = null;
  }
}
