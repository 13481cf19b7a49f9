/*
 * Fills the parking application list activity's tab label, indicator bar, pager and button fields
 * from a root view by id, and clears them on unbind. initView gathers the tab and indicator fields
 * set here into its index-ordered arrays, so each tab id must stay paired with the indicator for
 * the same status. A single target reference is kept and released once.
 */
package com.norsalia.users.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

/**
 * Holds the activity until unbind and is null afterwards, which is how a repeat unbind is
 * detected.
 */
public class MyParkingApplyListAct_ViewBinding<T extends MyParkingApplyListAct> implements Unbinder {
  protected T target;

  public MyParkingApplyListAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tabAllTv = Utils.findRequiredViewAsType(source, R.id.parking_apply_tab_all_tv, "field 'tabAllTv'", TextView.class);
    target.tabPendingTv = Utils.findRequiredViewAsType(source, R.id.parking_apply_tab_pending_tv, "field 'tabPendingTv'", TextView.class);
    target.tabAcceptedTv = Utils.findRequiredViewAsType(source, R.id.parking_apply_tab_accepted_tv, "field 'tabAcceptedTv'", TextView.class);
    target.tabCancelTv = Utils.findRequiredViewAsType(source, R.id.parking_apply_tab_cancel_tv, "field 'tabCancelTv'", TextView.class);
    // Indicators are fetched without a type because they are only shown or hidden; a missing one
    // still throws.
    target.indicatorAll = Utils.findRequiredView(source, R.id.parking_apply_indicator_all, "field 'indicatorAll'");
    target.indicatorPending = Utils.findRequiredView(source, R.id.parking_apply_indicator_pending, "field 'indicatorPending'");
    target.indicatorAccepted = Utils.findRequiredView(source, R.id.parking_apply_indicator_accepted, "field 'indicatorAccepted'");
    target.indicatorCancel = Utils.findRequiredView(source, R.id.parking_apply_indicator_cancel, "field 'indicatorCancel'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.parking_apply_view_pager, "field 'viewPager'", ViewPager.class);
    target.addFab = Utils.findRequiredViewAsType(source, R.id.parking_apply_add_fab, "field 'addFab'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields set by the constructor are nulled.
    target.backIv = null;
    target.titleTv = null;
    target.tabAllTv = null;
    target.tabPendingTv = null;
    target.tabAcceptedTv = null;
    target.tabCancelTv = null;
    target.indicatorAll = null;
    target.indicatorPending = null;
    target.indicatorAccepted = null;
    target.indicatorCancel = null;
    target.viewPager = null;
    target.addFab = null;
  }
}
