/*
 * Copies the tab views, their indicator views and the view pager from the inflated layout into the
 * fields of a MyParkingApplyFragment, and clears them again on unbind. The constructor does every
 * lookup at once, so it must run after the layout exists, and unbind can succeed only once per
 * binding.
 */
package com.norsalia.users.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class MyParkingApplyFragment_ViewBinding<T extends MyParkingApplyFragment> implements Unbinder {
  protected T target;

  public MyParkingApplyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabAllTv = Utils.findRequiredViewAsType(source, R.id.parking_apply_tab_all_tv, "field 'tabAllTv'", TextView.class);
    target.tabPendingTv = Utils.findRequiredViewAsType(source, R.id.parking_apply_tab_pending_tv, "field 'tabPendingTv'", TextView.class);
    target.tabAcceptedTv = Utils.findRequiredViewAsType(source, R.id.parking_apply_tab_accepted_tv, "field 'tabAcceptedTv'", TextView.class);
    target.tabCancelTv = Utils.findRequiredViewAsType(source, R.id.parking_apply_tab_cancel_tv, "field 'tabCancelTv'", TextView.class);
    // Indicators are bound as plain View with no cast. Each lookup fails at construction if its id
    // is absent from source, and the typed lookups also fail when the view is of another class.
    target.indicatorAll = Utils.findRequiredView(source, R.id.parking_apply_indicator_all, "field 'indicatorAll'");
    target.indicatorPending = Utils.findRequiredView(source, R.id.parking_apply_indicator_pending, "field 'indicatorPending'");
    target.indicatorAccepted = Utils.findRequiredView(source, R.id.parking_apply_indicator_accepted, "field 'indicatorAccepted'");
    target.indicatorCancel = Utils.findRequiredView(source, R.id.parking_apply_indicator_cancel, "field 'indicatorCancel'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.parking_apply_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target was set to null at the end of the first call.
    // Clearing the fields lets the fragment drop its view references once its view is gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabAllTv = null;
    target.tabPendingTv = null;
    target.tabAcceptedTv = null;
    target.tabCancelTv = null;
    target.indicatorAll = null;
    target.indicatorPending = null;
    target.indicatorAccepted = null;
    target.indicatorCancel = null;
    target.viewPager = null;

    this.target = null;
  }
}
