/*
 * Binds YouXuanOrderListFragment's list, error layout and refresh view by id from the root view
 * and clears them in unbind, after which the fragment's network callbacks see refreshView as null.
 */
package com.norsalia.users.fragments.youxuan;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class YouXuanOrderListFragment_ViewBinding<T extends YouXuanOrderListFragment> implements Unbinder {
  protected T target;

  public YouXuanOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once; calling it again throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.errorLayout = null;
    target.refreshView = null;

    this.target = null;
  }
}
