/*
 * Binds twenty-five view fields of a CityCircleFragment to its inflated layout and clears them on
 * unbind. The layout includes a title bar, two tab lists, a post list inside a SmartRefreshLayout,
 * an error layout, an input area with a send button, a banner with its containers, a MyScrollView
 * and two fixed-bar containers. Each lookup fails with an exception naming the field if the id is
 * missing or the view has another type, so every id listed here must exist in that layout.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.MyScrollView;
import com.youth.banner.Banner;

public class CityCircleFragment_ViewBinding<T extends CityCircleFragment> implements Unbinder {
  protected T target;

  public CityCircleFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups run in field order, and the first failing id stops the constructor before the
    // later fields are set.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    // The view under city_circle_add_fab must be a TextView, so layout code may not swap it for a
    // floating action button class.
    target.cityCircleAddFab = Utils.findRequiredViewAsType(source, R.id.city_circle_add_fab, "field 'cityCircleAddFab'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    // tabRecyclerView and tabRecyclerView1 are two separate lists with their own ids; code that
    // fills tabs must update each one on its own.
    target.tabRecyclerView = Utils.findRequiredViewAsType(source, R.id.tab_recyclerView, "field 'tabRecyclerView'", RecyclerView.class);
    target.sayList = Utils.findRequiredViewAsType(source, R.id.say_list, "field 'sayList'", RecyclerView.class);
    // The field springView holds a SmartRefreshLayout, as in CirclesFragment.
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SmartRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.appriseEdit = Utils.findRequiredViewAsType(source, R.id.apprise_edit, "field 'appriseEdit'", AppCompatEditText.class);
    target.inputDiscountLl = Utils.findRequiredViewAsType(source, R.id.input_discount_ll, "field 'inputDiscountLl'", ScrollView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.sendTv = Utils.findRequiredViewAsType(source, R.id.send_tv, "field 'sendTv'", TextView.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    // scrollView must be the app's MyScrollView, not a plain ScrollView, or the cast check fails.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.tabRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.tab_recyclerView1, "field 'tabRecyclerView1'", RecyclerView.class);
    target.insideFixedBar = Utils.findRequiredViewAsType(source, R.id.inside_fixed_bar, "field 'insideFixedBar'", LinearLayout.class);
    target.llOutsideFixed = Utils.findRequiredViewAsType(source, R.id.ll_outside_fixed, "field 'llOutsideFixed'", LinearLayout.class);
    // fragment is bound as a FrameLayout view, not a Fragment object.
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.bannerLl = Utils.findRequiredViewAsType(source, R.id.banner_ll, "field 'bannerLl'", LinearLayout.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here, so any view field added to the
    // constructor needs a matching line in this list.
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.cityCircleAddFab = null;
    target.rightTv = null;
    target.linTitle = null;
    target.tabRecyclerView = null;
    target.sayList = null;
    target.springView = null;
    target.errorLayout = null;
    target.appriseEdit = null;
    target.inputDiscountLl = null;
    target.rootLl = null;
    target.sendTv = null;
    target.homeBanner = null;
    target.scrollView = null;
    target.tabRecyclerView1 = null;
    target.insideFixedBar = null;
    target.llOutsideFixed = null;
    target.fragment = null;
    target.emptyTextView = null;
    target.emptyLl = null;
    target.bannerLl = null;
    target.bannerLayout = null;

    // Dropping target makes this binding single-use.
    this.target = null;
  }
}
