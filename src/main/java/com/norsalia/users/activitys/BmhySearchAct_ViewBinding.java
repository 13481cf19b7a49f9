/*
 * Finds six views by resource id under the given root and assigns them to fields of the search
 * activity. The views are a clearable edit text, a custom error layout and a SpringView refresh
 * container among them. Unbind sets the same fields to null, and a second call throws because the
 * first one clears the stored target.
 */
package com.norsalia.users.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.norsalia.users.R;
import com.norsalia.users.ui.ClearEditText;
import com.norsalia.users.ui.DefineErrorLayout;

public class BmhySearchAct_ViewBinding<T extends BmhySearchAct> implements Unbinder {
  protected T target;

  public BmhySearchAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", ClearEditText.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.bmhyRv = Utils.findRequiredViewAsType(source, R.id.bmhy_rv, "field 'bmhyRv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    // The field name differs from the id here, so a failure message names refreshSv rather than
    // spring_view.
    target.refreshSv = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'refreshSv'", SpringView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached only when unbind has already run on this binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.searchEt = null;
    target.searchTv = null;
    target.bmhyRv = null;
    target.errorLayout = null;
    target.refreshSv = null;

    this.target = null;
  }
}
