/*
 * Binds the main screen's header, search bar, toolbar, app bar, collapsing toolbar, scroll view
 * and refresh layout to fields on the target by looking each id up in the given root view, and
 * clears those fields again in unbind. The constructor needs a root that already holds all
 * fourteen ids, and unbind can succeed only once per binding.
 */
package com.norsalia.users.activitys;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;

public class WMainAct_ViewBinding<T extends WMainAct> implements Unbinder {
  protected T target;

  public WMainAct_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException naming the quoted field if the id
    // is absent or the view is not of the given class, so every id below must exist in the layout
    // with a matching view class.
    target.waimaiTitleLeftIv = Utils.findRequiredViewAsType(source, R.id.waimai_title_left_iv, "field 'waimaiTitleLeftIv'", ImageView.class);
    target.waimaiTitleTv = Utils.findRequiredViewAsType(source, R.id.waimai_title_tv, "field 'waimaiTitleTv'", TextView.class);
    target.waimaiRightTv = Utils.findRequiredViewAsType(source, R.id.waimai_right_tv, "field 'waimaiRightTv'", TextView.class);
    target.waimaiContentLl = Utils.findRequiredViewAsType(source, R.id.waimai_content_ll, "field 'waimaiContentLl'", LinearLayout.class);
    target.searchHintTv = Utils.findRequiredViewAsType(source, R.id.search_hint_tv, "field 'searchHintTv'", TextView.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.msgIv = Utils.findRequiredViewAsType(source, R.id.msg_iv, "field 'msgIv'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.titleSearchLayout = Utils.findRequiredViewAsType(source, R.id.title_search_layout, "field 'titleSearchLayout'", LinearLayout.class);
    target.titleSearchTv = Utils.findRequiredViewAsType(source, R.id.title_search_tv, "field 'titleSearchTv'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.nestedSv = Utils.findRequiredViewAsType(source, R.id.nested_sv, "field 'nestedSv'", NestedScrollView.class);
    target.refreshSrv = Utils.findRequiredViewAsType(source, R.id.refresh_srv, "field 'refreshSrv'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to these views once the binding is
    // released.
    target.waimaiTitleLeftIv = null;
    target.waimaiTitleTv = null;
    target.waimaiRightTv = null;
    target.waimaiContentLl = null;
    target.searchHintTv = null;
    target.searchLl = null;
    target.msgIv = null;
    target.toolbar = null;
    target.appbar = null;
    target.titleSearchLayout = null;
    target.titleSearchTv = null;
    target.collapsingToolbar = null;
    target.nestedSv = null;
    target.refreshSrv = null;

    // Cleared last so the null check above rejects any later call.
    this.target = null;
  }
}
