/*
 * Binds the home-screen views of a MainFragment from an inflated layout into its fields, and
 * clears them again on unbind(). The constructor fills each field by resource id, using required
 * lookups with class checks. It covers the refresh and scroll containers, the top tab strip, the
 * message flipper and latest-order marquee, and the dispatch-status card with its logo,
 * description and time texts. The target stays referenced until unbind() nulls every field and
 * then the target itself. After that, a second unbind() throws.
 */
package com.norsalia.users.fragments;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.RoundRectLayout;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  /**
   * Lookup order does not matter, but every id must exist in source with a compatible view class.
   * Otherwise the first failing lookup throws and names its field in the message. So removing a
   * view from the layout requires removing its field here too.
   */
  public MainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    // recommendLl here and recommentLl below are separate fields bound to separate ids,
    // recommend_ll and recomment_ll. Both must exist in the layout.
    target.recommendLl = Utils.findRequiredViewAsType(source, R.id.recommend_ll, "field 'recommendLl'", LinearLayout.class);
    target.seemoreTv = Utils.findRequiredViewAsType(source, R.id.seemore_tv, "field 'seemoreTv'", TextView.class);
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'orderTab'", CommonTabLayout.class);
    target.recommentLl = Utils.findRequiredViewAsType(source, R.id.recomment_ll, "field 'recommentLl'", LinearLayout.class);
    // Bound as a plain View with no class check, so the layout may use any view type under this
    // id.
    target.homeTopTabHsv = Utils.findRequiredView(source, R.id.home_top_tab_hsv, "field 'homeTopTabHsv'");
    target.homeTopTabLl = Utils.findRequiredViewAsType(source, R.id.home_top_tab_ll, "field 'homeTopTabLl'", LinearLayout.class);
    target.mainContentSv = Utils.findRequiredViewAsType(source, R.id.main_content_sv, "field 'mainContentSv'", NestedScrollView.class);
    target.msgIv = Utils.findRequiredViewAsType(source, R.id.msg_iv, "field 'msgIv'", ImageView.class);
    target.msgNumTv = Utils.findRequiredViewAsType(source, R.id.msg_num_tv, "field 'msgNumTv'", TextView.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.linkIv = Utils.findRequiredViewAsType(source, R.id.link_iv, "field 'linkIv'", ImageView.class);
    target.homeMessageFlipper = Utils.findRequiredViewAsType(source, R.id.home_message_flipper, "field 'homeMessageFlipper'", ViewFlipper.class);
    target.homeMessageRow = Utils.findRequiredViewAsType(source, R.id.home_message_row, "field 'homeMessageRow'", LinearLayout.class);
    target.homeLatestOrderMarquee = Utils.findRequiredViewAsType(source, R.id.home_latest_order_marquee, "field 'homeLatestOrderMarquee'", TextView.class);
    // Also bound without a class check, as a bare View.
    target.homeLatestOrderGap = Utils.findRequiredView(source, R.id.home_latest_order_gap, "field 'homeLatestOrderGap'");
    target.homeDispatchStatusHost = Utils.findRequiredViewAsType(source, R.id.home_dispatch_status_host, "field 'homeDispatchStatusHost'", FrameLayout.class);
    // The view under dispatch_status_rrl must be a RoundRectLayout from the app's own ui package.
    // The field name differs from the id, so search by id when tracing it in the layout.
    target.dispatchRoundLl = Utils.findRequiredViewAsType(source, R.id.dispatch_status_rrl, "field 'dispatchRoundLl'", RoundRectLayout.class);
    // The layout views for the dispatch-status logo and texts must be AppCompatImageView and
    // AppCompatTextView instances or subclasses. A plain ImageView or TextView fails the class
    // check.
    target.ivDispatchStatusLogo = Utils.findRequiredViewAsType(source, R.id.ivDispatchStatusLogo, "field 'ivDispatchStatusLogo'", AppCompatImageView.class);
    target.tvDispatchStatusDesc = Utils.findRequiredViewAsType(source, R.id.tvDispatchStatusDesc, "field 'tvDispatchStatusDesc'", AppCompatTextView.class);
    target.tvDispatchStatusTime = Utils.findRequiredViewAsType(source, R.id.tvDispatchStatusTime, "field 'tvDispatchStatusTime'", AppCompatTextView.class);
    target.tvDispatchStatusTimeStart = Utils.findRequiredViewAsType(source, R.id.tvDispatchStatusTimeStart, "field 'tvDispatchStatusTimeStart'", AppCompatTextView.class);
    target.tvDispatchStatusTimeEnd = Utils.findRequiredViewAsType(source, R.id.tvDispatchStatusTimeEnd, "field 'tvDispatchStatusTimeEnd'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Working on a local snapshot lets the check below catch a repeated call before any field is
    // touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLl = null;
    target.refreshView = null;
    target.recommendLl = null;
    target.seemoreTv = null;
    target.orderTab = null;
    target.recommentLl = null;
    target.homeTopTabHsv = null;
    target.homeTopTabLl = null;
    target.mainContentSv = null;
    target.msgIv = null;
    target.msgNumTv = null;
    target.searchLl = null;
    target.linkIv = null;
    target.homeMessageFlipper = null;
    target.homeMessageRow = null;
    target.homeLatestOrderMarquee = null;
    target.homeLatestOrderGap = null;
    target.homeDispatchStatusHost = null;
    target.dispatchRoundLl = null;
    target.ivDispatchStatusLogo = null;
    target.tvDispatchStatusDesc = null;
    target.tvDispatchStatusTime = null;
    target.tvDispatchStatusTimeStart = null;
    target.tvDispatchStatusTimeEnd = null;

    // With the target gone, this binding no longer references the fragment, and any further
    // unbind() fails the null check above.
    this.target = null;
  }
}
