/*
 * Connects WaterMainFragment's six view fields (back and address labels, refresh layout, error
 * layout, shop list and search label) to the views in its layout, and later releases them. The
 * constructor resolves each id inside source and casts it to the field's type, failing with a
 * message that names the field when a view is absent or of another type. unbind sets every field
 * and the target to null, so the fragment must not use them afterwards. Calling unbind twice
 * throws IllegalStateException.
 */
package com.norsalia.users.activitys.songshui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class WaterMainFragment_ViewBinding<T extends WaterMainFragment> implements Unbinder {
  protected T target;

  public WaterMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", DefineErrorLayout.class);
    target.rvWater = Utils.findRequiredViewAsType(source, R.id.rvWater, "field 'rvWater'", RecyclerView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBack = null;
    target.tvAddress = null;
    target.refreshLayout = null;
    target.errorLayout = null;
    target.rvWater = null;
    target.tvSearch = null;

    this.target = null;
  }
}
