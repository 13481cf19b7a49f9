/*
 * Binds the three text views of the search-result section header holder in SearchResultAdapter and
 * releases them again. onBindViewHolder writes the keyword, the type name and the look-more
 * visibility into these views.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class SearchResultAdapter$MoreViewHolder_ViewBinding<T extends SearchResultAdapter.MoreViewHolder> implements Unbinder {
  protected T target;

  public SearchResultAdapter$MoreViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // All three ids must exist in include_search_all_goods_top, the layout inflated for view type
    // 0, or construction throws.
    target.tv_search_name = Utils.findRequiredViewAsType(source, R.id.tv_search_name, "field 'tv_search_name'", TextView.class);
    target.tv_typename = Utils.findRequiredViewAsType(source, R.id.tv_typename, "field 'tv_typename'", TextView.class);
    target.tv_look_more = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'tv_look_more'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search_name = null;
    target.tv_typename = null;
    target.tv_look_more = null;
  }
}
