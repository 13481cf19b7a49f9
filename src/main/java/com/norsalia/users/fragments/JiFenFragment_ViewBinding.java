/*
 * Binds the points-screen views of a JiFenFragment from an inflated layout into the fragment's
 * fields, and later clears them. The constructor looks up every view by its resource id and stores
 * it on the target. The target reference stays in this object until unbind() nulls each field and
 * then drops the target, so a binding instance can be unbound only once.
 */
package com.norsalia.users.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;

public class JiFenFragment_ViewBinding<T extends JiFenFragment> implements Unbinder {
  protected T target;

  /**
   * Every lookup is a required one. If any id is missing from source, or a view fails the class
   * check in the AsType calls, the constructor throws, and the quoted field name identifies which
   * binding failed. So the layout must contain all eighteen ids before this runs.
   */
  public JiFenFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.point_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.contentScroll = Utils.findRequiredViewAsType(source, R.id.point_content_scroll, "field 'contentScroll'", NestedScrollView.class);
    // Bound as a plain View with no class check, so any view type under this id is accepted.
    target.signSection = Utils.findRequiredView(source, R.id.point_sign_section, "field 'signSection'");
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.point_balance_tv, "field 'balanceTv'", TextView.class);
    target.expireTv = Utils.findRequiredViewAsType(source, R.id.point_expire_tv, "field 'expireTv'", TextView.class);
    target.todayGainTv = Utils.findRequiredViewAsType(source, R.id.point_today_gain_tv, "field 'todayGainTv'", TextView.class);
    target.totalGainTv = Utils.findRequiredViewAsType(source, R.id.point_total_gain_tv, "field 'totalGainTv'", TextView.class);
    target.exchangedTv = Utils.findRequiredViewAsType(source, R.id.point_exchanged_tv, "field 'exchangedTv'", TextView.class);
    target.exchangedAmountTv = Utils.findRequiredViewAsType(source, R.id.point_exchanged_amount_tv, "field 'exchangedAmountTv'", TextView.class);
    target.exchangeBtn = Utils.findRequiredViewAsType(source, R.id.point_exchange_btn, "field 'exchangeBtn'", TextView.class);
    target.detailBtn = Utils.findRequiredViewAsType(source, R.id.point_detail_btn, "field 'detailBtn'", TextView.class);
    target.backView = Utils.findRequiredView(source, R.id.point_back_iv, "field 'backView'");
    target.totalGainLayout = Utils.findRequiredView(source, R.id.point_total_gain_ll, "field 'totalGainLayout'");
    target.exchangedLayout = Utils.findRequiredView(source, R.id.point_exchanged_ll, "field 'exchangedLayout'");
    target.signRecyclerView = Utils.findRequiredViewAsType(source, R.id.point_sign_rv, "field 'signRecyclerView'", RecyclerView.class);
    target.signBtn = Utils.findRequiredViewAsType(source, R.id.point_sign_btn, "field 'signBtn'", TextView.class);
    target.taskRecyclerView = Utils.findRequiredViewAsType(source, R.id.point_task_rv, "field 'taskRecyclerView'", RecyclerView.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.point_loading_pb, "field 'loadingProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local first lets the null check and all the clearing below act on
    // one snapshot. A second call finds null and throws instead of silently doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.contentScroll = null;
    target.signSection = null;
    target.balanceTv = null;
    target.expireTv = null;
    target.todayGainTv = null;
    target.totalGainTv = null;
    target.exchangedTv = null;
    target.exchangedAmountTv = null;
    target.exchangeBtn = null;
    target.detailBtn = null;
    target.backView = null;
    target.totalGainLayout = null;
    target.exchangedLayout = null;
    target.signRecyclerView = null;
    target.signBtn = null;
    target.taskRecyclerView = null;
    target.loadingProgress = null;

    // Dropping the target is what makes a repeated unbind() fail at the check above. It also keeps
    // this binding object from holding the fragment.
    this.target = null;
  }
}
