/*
 * Wires the four views of a HomeSearchAct1 screen: the constructor looks each view up by id in the
 * given root and stores it in the target's matching field. unbind later nulls those fields and
 * drops the target, so the two calls must come in that order, once each.
 */
package com.norsalia.users.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.ui.ClearEditText;

public class HomeSearchAct1_ViewBinding<T extends HomeSearchAct1> implements Unbinder {
  protected T target;

  public HomeSearchAct1_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another class; the quoted
    // field name is what that error message shows.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", ClearEditText.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.keywordRv = Utils.findRequiredViewAsType(source, R.id.keyword_rv, "field 'keywordRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here rather than clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.searchEt = null;
    target.searchTv = null;
    target.keywordRv = null;

    this.target = null;
  }
}
