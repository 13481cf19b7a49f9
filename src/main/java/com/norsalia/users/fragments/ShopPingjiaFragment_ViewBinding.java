/*
 * Binds ShopPingjiaFragment's six view fields to the views with the matching ids under the given
 * root, and sets them back to null in unbind. unbind may run only once per binding.
 */
package com.norsalia.users.fragments;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;

public class ShopPingjiaFragment_ViewBinding<T extends ShopPingjiaFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShopPingjiaFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type under source; if one is missing, the
    // lookup fails and its message names the quoted field.
    target.appriseListRv = Utils.findRequiredViewAsType(source, R.id.apprise_list_rv, "field 'appriseListRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.reloadBtn = Utils.findRequiredViewAsType(source, R.id.reload_btn, "field 'reloadBtn'", Button.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", NestedScrollView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", NestedScrollView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the fragment's references to the views; reloadBtn is cleared here along with the
    // rest.
    target.appriseListRv = null;
    target.refreshLayout = null;
    target.reloadBtn = null;
    target.errorLayout = null;
    target.loadingLayout = null;
    target.contentLayout = null;

    this.target = null;
  }
}
