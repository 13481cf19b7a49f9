/*
 * Binds the home fragment's view fields from a root view and clears them again, the same way for
 * eleven fields. The constructor finds each id under source, casts it to the listed class and
 * writes it into the fragment. unbind nulls those fields and the stored fragment reference, and
 * throws if called a second time.
 */
package com.norsalia.users.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required. A missing id, or a view of another class such as a
   * non-NestedScrollView under main_content_sv, stops construction with an exception naming the
   * field.
   */
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.mainContentSv = Utils.findRequiredViewAsType(source, R.id.main_content_sv, "field 'mainContentSv'", NestedScrollView.class);
    target.recommendShopRv = Utils.findRequiredViewAsType(source, R.id.recommend_shop_rv, "field 'recommendShopRv'", RecyclerView.class);
    target.recommendLl = Utils.findRequiredViewAsType(source, R.id.recommend_ll, "field 'recommendLl'", LinearLayout.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.searchHintTv = Utils.findRequiredViewAsType(source, R.id.search_hint_tv, "field 'searchHintTv'", TextView.class);
    target.msgIv = Utils.findRequiredViewAsType(source, R.id.msg_iv, "field 'msgIv'", ImageView.class);
    target.reddotIv = Utils.findRequiredViewAsType(source, R.id.reddot_iv, "field 'reddotIv'", ImageView.class);
    target.fbIv = Utils.findRequiredViewAsType(source, R.id.fb_iv, "field 'fbIv'", ImageView.class);
    target.seemoreTv = Utils.findRequiredViewAsType(source, R.id.seemore_tv, "field 'seemoreTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so repeated calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLl = null;
    target.refreshView = null;
    target.mainContentSv = null;
    target.recommendShopRv = null;
    target.recommendLl = null;
    target.searchLl = null;
    target.searchHintTv = null;
    target.msgIv = null;
    target.reddotIv = null;
    target.fbIv = null;
    target.seemoreTv = null;

    // Cleared after the field writes, so the guard above trips on any later call.
    this.target = null;
  }
}
