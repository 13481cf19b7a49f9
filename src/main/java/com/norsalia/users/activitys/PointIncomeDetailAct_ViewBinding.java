/*
 * Ties seven views of an inflated layout to fields of a PointIncomeDetailAct and later releases
 * them. The constructor looks up each view by resource id inside the source view and stores it on
 * the target. unbind nulls the same seven fields and then drops the target, so each binding can be
 * unbound only once.
 */
package com.norsalia.users.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class PointIncomeDetailAct_ViewBinding<T extends PointIncomeDetailAct> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means this binding has already been
   * released.
   */
  protected T target;

  @UiThread
  public PointIncomeDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is missing or the
    // view is of another class, so a layout change surfaces here and not as a later null.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.point_income_balance_tv, "field 'balanceTv'", TextView.class);
    target.expireTv = Utils.findRequiredViewAsType(source, R.id.point_income_expire_tv, "field 'expireTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.point_income_rv, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.point_income_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.point_income_error_layout, "field 'errorLayout'", DefineErrorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than quietly doing nothing, which exposes a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.balanceTv = null;
    target.expireTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.errorLayout = null;

    // Dropping the reference last keeps the activity from being held after its views are cleared.
    this.target = null;
  }
}
