/*
 * Implements the ButterKnife binding for FansTwoFragment: the constructor finds each of the ten
 * views by id in source and assigns it to the matching target field, and unbind nulls those fields
 * and the stored target.
 */
package com.norsalia.users.fragments.youxuan;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class FansTwoFragment_ViewBinding<T extends FansTwoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FansTwoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent from the layout or the view is
    // not of the given class, naming the field in the message.
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.fsTipTv = Utils.findRequiredViewAsType(source, R.id.fs_tip_tv, "field 'fsTipTv'", TextView.class);
    target.fssyTv = Utils.findRequiredViewAsType(source, R.id.fssy_tv, "field 'fssyTv'", TextView.class);
    target.csfsTipTv = Utils.findRequiredViewAsType(source, R.id.csfs_tip_tv, "field 'csfsTipTv'", TextView.class);
    target.csfssyTv = Utils.findRequiredViewAsType(source, R.id.csfssy_tv, "field 'csfssyTv'", TextView.class);
    target.tipLl = Utils.findRequiredViewAsType(source, R.id.tip_ll, "field 'tipLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so the fragment must call unbind once
    // per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.descTv = null;
    target.rv = null;
    target.errorLayout = null;
    target.refreshView = null;
    target.contentLl = null;
    target.fsTipTv = null;
    target.fssyTv = null;
    target.csfsTipTv = null;
    target.csfssyTv = null;
    target.tipLl = null;

    this.target = null;
  }
}
