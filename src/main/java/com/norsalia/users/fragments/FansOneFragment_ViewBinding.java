/*
 * Attaches FansOneFragment's view fields to the views inside an inflated layout, and detaches them
 * again. The constructor looks up each view by id and casts it, and unbind sets the same seven
 * fields to null. unbind can run only once per binding.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class FansOneFragment_ViewBinding<T extends FansOneFragment> implements Unbinder {
  protected T target;

  public FansOneFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not the given class, and
    // uses the quoted field description in its message.
    target.fansNumTv = Utils.findRequiredViewAsType(source, R.id.fans_num_tv, "field 'fansNumTv'", TextView.class);
    target.syTv = Utils.findRequiredViewAsType(source, R.id.sy_tv, "field 'syTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.tipLl = Utils.findRequiredViewAsType(source, R.id.tip_ll, "field 'tipLl'", LinearLayout.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of nulling an already-cleared target again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fansNumTv = null;
    target.syTv = null;
    target.rv = null;
    target.errorLayout = null;
    target.refreshView = null;
    target.tipLl = null;
    target.contentLl = null;

    this.target = null;
  }
}
