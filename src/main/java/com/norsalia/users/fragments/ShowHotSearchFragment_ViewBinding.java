/*
 * Butter Knife binding for ShowHotSearchFragment. The constructor finds each @BindView view by id
 * in the inflated layout and assigns it to the fragment's field, and unbind later nulls those
 * fields and drops the target. findRequiredViewAsType throws when an id is missing or the view has
 * another type, so the layout must contain all six ids. unbind may run only once; a second call
 * throws because target is already null.
 */
package com.norsalia.users.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.norsalia.users.R;

public class ShowHotSearchFragment_ViewBinding<T extends ShowHotSearchFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShowHotSearchFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.hotSearchLl = Utils.findRequiredViewAsType(source, R.id.hot_search_ll, "field 'hotSearchLl'", LinearLayout.class);
    target.historySearchLl = Utils.findRequiredViewAsType(source, R.id.history_search_ll, "field 'historySearchLl'", LinearLayout.class);
    target.hotSearchFlagFl = Utils.findRequiredViewAsType(source, R.id.hot_search_flag_fl, "field 'hotSearchFlagFl'", FlowLayout.class);
    target.historySearchFlagFl = Utils.findRequiredViewAsType(source, R.id.history_search_flag_fl, "field 'historySearchFlagFl'", FlowLayout.class);
    target.historySearchClearImg = Utils.findRequiredViewAsType(source, R.id.history_search_clear_img, "field 'historySearchClearImg'", ImageView.class);
    target.tagRvLl = Utils.findRequiredViewAsType(source, R.id.tag_rv_ll, "field 'tagRvLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hotSearchLl = null;
    target.historySearchLl = null;
    target.hotSearchFlagFl = null;
    target.historySearchFlagFl = null;
    target.historySearchClearImg = null;
    target.tagRvLl = null;

    this.target = null;
  }
}
