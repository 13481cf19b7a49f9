/*
 * Binds the search screen's views for ButterKnife: the constructor looks up each view by id in
 * source and assigns it to the activity's package-private fields, which is why those fields are
 * not private. unbind nulls every field and drops target, so a second unbind throws.
 */
package com.norsalia.users.activitys.pinhaofan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class PinHaoFanSearchAct_ViewBinding<T extends PinHaoFanSearchAct> implements Unbinder {
  protected T target;

  public PinHaoFanSearchAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, naming the field
    // in the message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
    target.llHistoryList = Utils.findRequiredViewAsType(source, R.id.llHistoryList, "field 'llHistoryList'", LinearLayout.class);
    target.tvClearHistory = Utils.findRequiredViewAsType(source, R.id.tvClearHistory, "field 'tvClearHistory'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", DefineErrorLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rvGoods, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.etSearch = null;
    target.ivClear = null;
    target.llHistory = null;
    target.llHistoryList = null;
    target.tvClearHistory = null;
    target.refreshLayout = null;
    target.errorLayout = null;
    target.rvGoods = null;

    this.target = null;
  }
}
