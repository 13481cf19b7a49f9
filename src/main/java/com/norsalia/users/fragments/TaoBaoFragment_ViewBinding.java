/*
 * Connects each field annotated with BindView in the fragment to its view in the inflated layout,
 * and clears those fields again on unbind. The constructor must run before the fragment touches
 * any of these views.
 */
package com.norsalia.users.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.norsalia.users.R;

public class TaoBaoFragment_ViewBinding<T extends TaoBaoFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a missing id or a view of the wrong class throws at bind time
   * instead of leaving a null field.
   */
  public TaoBaoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpager = Utils.findRequiredViewAsType(source, R.id.vpager, "field 'vpager'", ViewPager.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.homeBgIv = Utils.findRequiredViewAsType(source, R.id.home_bg_iv, "field 'homeBgIv'", ImageView.class);
    target.linkIv = Utils.findRequiredViewAsType(source, R.id.link_iv, "field 'linkIv'", ImageView.class);
    target.msgIv = Utils.findRequiredViewAsType(source, R.id.msg_iv, "field 'msgIv'", ImageView.class);
    target.typeLl = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.msgNumTv = Utils.findRequiredViewAsType(source, R.id.msg_num_tv, "field 'msgNumTv'", TextView.class);
    target.parentTypeLl = Utils.findRequiredViewAsType(source, R.id.parent_type_ll, "field 'parentTypeLl'", LinearLayout.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the view tree, and any use of these views after unbind finds
    // null.
    target.tabLayout = null;
    target.vpager = null;
    target.searchLl = null;
    target.backIv = null;
    target.homeBgIv = null;
    target.linkIv = null;
    target.msgIv = null;
    target.typeLl = null;
    target.searchTv = null;
    target.msgNumTv = null;
    target.parentTypeLl = null;
    target.searchBtn = null;

    this.target = null;
  }
}
