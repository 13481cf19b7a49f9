/*
 * Binds thirteen views of GiveJobFragment's layout into its fields and clears them again on
 * unbind. The fragment can only read these fields between the construction of this binding and
 * unbind.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class GiveJobFragment_ViewBinding<T extends GiveJobFragment> implements Unbinder {
  protected T target;

  public GiveJobFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.job_rv = Utils.findRequiredViewAsType(source, R.id.job_rv, "field 'job_rv'", RecyclerView.class);
    // Three labels use ids that differ from their field names: house_recommend_tv is found under
    // recomment_tv, house_new_tv under new_tv and house_sx_tv under sx_tv.
    target.house_recommend_tv = Utils.findRequiredViewAsType(source, R.id.recomment_tv, "field 'house_recommend_tv'", TextView.class);
    target.house_new_tv = Utils.findRequiredViewAsType(source, R.id.new_tv, "field 'house_new_tv'", TextView.class);
    target.house_sx_tv = Utils.findRequiredViewAsType(source, R.id.sx_tv, "field 'house_sx_tv'", TextView.class);
    // Each lookup throws if its id is missing or the view has another type, so both RecyclerViews
    // and the SmartRefreshLayout must exist under exactly these ids.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.sx_rv = Utils.findRequiredViewAsType(source, R.id.sx_rv, "field 'sx_rv'", RecyclerView.class);
    target.refresh_srv = Utils.findRequiredViewAsType(source, R.id.refresh_srv, "field 'refresh_srv'", SmartRefreshLayout.class);
    target.complete_tv = Utils.findRequiredViewAsType(source, R.id.complete_tv, "field 'complete_tv'", TextView.class);
    target.clear_tv = Utils.findRequiredViewAsType(source, R.id.clear_tv, "field 'clear_tv'", TextView.class);
    target.sx_opera_layout = Utils.findRequiredViewAsType(source, R.id.sx_opera_layout, "field 'sx_opera_layout'", LinearLayout.class);
    target.checked_num_tv = Utils.findRequiredViewAsType(source, R.id.checked_num_tv, "field 'checked_num_tv'", TextView.class);
    target.sxLl = Utils.findRequiredViewAsType(source, R.id.sx_ll, "field 'sxLl'", LinearLayout.class);
    target.sxIv = Utils.findRequiredViewAsType(source, R.id.sx_iv, "field 'sxIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.job_rv = null;
    target.house_recommend_tv = null;
    target.house_new_tv = null;
    target.house_sx_tv = null;
    target.errorLayout = null;
    target.sx_rv = null;
    target.refresh_srv = null;
    target.complete_tv = null;
    target.clear_tv = null;
    target.sx_opera_layout = null;
    target.checked_num_tv = null;
    target.sxLl = null;
    target.sxIv = null;

    // Dropping the target reference finishes the unbind once all thirteen fields above are nulled.
    this.target = null;
  }
}
