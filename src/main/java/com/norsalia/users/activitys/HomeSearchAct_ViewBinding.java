/*
 * Looks up the back arrow, search field, search text and keyword list of a HomeSearchAct by id and
 * assigns them to the activity's fields. unbind reverses this by nulling each field and forgetting
 * the target, and may run only once per binding.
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

public class HomeSearchAct_ViewBinding<T extends HomeSearchAct> implements Unbinder {
  protected T target;

  public HomeSearchAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view is not the requested
    // class, naming the field in the message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", ClearEditText.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.keywordRv = Utils.findRequiredViewAsType(source, R.id.keyword_rv, "field 'keywordRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.searchEt = null;
    target.searchTv = null;
    target.keywordRv = null;

    this.target = null;
  }
}
