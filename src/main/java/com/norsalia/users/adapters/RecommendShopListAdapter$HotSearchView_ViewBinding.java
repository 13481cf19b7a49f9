/*
 * Connects a hot-search view holder's six text fields to the views under a given root, and
 * releases them again. The constructor looks up each view by id with ButterKnife's
 * findRequiredViewAsType, which throws if a view is missing or of another type; unbind then nulls
 * those fields and the stored target.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class RecommendShopListAdapter$HotSearchView_ViewBinding<T extends RecommendShopListAdapter.HotSearchView> implements Unbinder {
  protected T target;

  public RecommendShopListAdapter$HotSearchView_ViewBinding(T target, View source) {
    this.target = target;

    target.leftTopTv = Utils.findRequiredViewAsType(source, R.id.left_top_tv, "field 'leftTopTv'", TextView.class);
    target.centerTopTv = Utils.findRequiredViewAsType(source, R.id.center_top_tv, "field 'centerTopTv'", TextView.class);
    target.rightTopTv = Utils.findRequiredViewAsType(source, R.id.right_top_tv, "field 'rightTopTv'", TextView.class);
    target.leftBottomTv = Utils.findRequiredViewAsType(source, R.id.left_bottom_tv, "field 'leftBottomTv'", TextView.class);
    target.centerBottomTv = Utils.findRequiredViewAsType(source, R.id.center_bottom_tv, "field 'centerBottomTv'", TextView.class);
    target.rightBottomTv = Utils.findRequiredViewAsType(source, R.id.right_bottom_tv, "field 'rightBottomTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding may be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.leftTopTv = null;
    target.centerTopTv = null;
    target.rightTopTv = null;
    target.leftBottomTv = null;
    target.centerBottomTv = null;
    target.rightBottomTv = null;

    this.target = null;
  }
}
