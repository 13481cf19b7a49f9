/*
 * Binds the main screen's views into a YouXuanMainFragment: the constructor looks up the sliding
 * tab layout, pager, search text and container, back image and title text by id in the given root
 * view and stores them in the target's fields, and unbind clears those fields again. The binding
 * holds the target until unbind, which can run only once.
 */
package com.norsalia.users.fragments.youxuan;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norsalia.users.R;

public class YouXuanMainFragment_ViewBinding<T extends YouXuanMainFragment> implements Unbinder {
  protected T target;

  public YouXuanMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpager = Utils.findRequiredViewAsType(source, R.id.vpager, "field 'vpager'", ViewPager.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpager = null;
    target.searchTv = null;
    target.searchLl = null;
    target.backIv = null;
    target.titleTv = null;

    this.target = null;
  }
}
