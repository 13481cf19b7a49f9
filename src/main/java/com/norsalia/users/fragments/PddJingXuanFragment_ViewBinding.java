/*
 * Assigns every view field of PddJingXuanFragment from the inflated layout through required, typed
 * lookups that throw if an id is missing or holds a different view type. Field names and ids do
 * not always match, for example configRv comes from R.id.jrbp_rv and banner from R.id.home_banner,
 * so a change to a layout id has to be mirrored here. unbind clears the same fields and the
 * target.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.youth.banner.Banner;

public class PddJingXuanFragment_ViewBinding<T extends PddJingXuanFragment> implements Unbinder {
  protected T target;

  public PddJingXuanFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", Banner.class);
    target.configRv = Utils.findRequiredViewAsType(source, R.id.jrbp_rv, "field 'configRv'", RecyclerView.class);
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommendRv'", RecyclerView.class);
    // The four sort buttons and their group rgPx are bound separately, so the fragment can reach
    // each button as well as the group.
    target.radioDefault = Utils.findRequiredViewAsType(source, R.id.radio_default, "field 'radioDefault'", RadioButton.class);
    target.radioYongJin = Utils.findRequiredViewAsType(source, R.id.radio_yongjin, "field 'radioYongJin'", RadioButton.class);
    target.radioPrice = Utils.findRequiredViewAsType(source, R.id.radio_price, "field 'radioPrice'", RadioButton.class);
    target.radioSale = Utils.findRequiredViewAsType(source, R.id.radio_sale, "field 'radioSale'", RadioButton.class);
    target.rgPx = Utils.findRequiredViewAsType(source, R.id.rg_px, "field 'rgPx'", RadioGroup.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.bannerLl = Utils.findRequiredViewAsType(source, R.id.banner_ll, "field 'bannerLl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Every field set in the constructor is nulled below; a second call throws because target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.configRv = null;
    target.recommendRv = null;
    target.radioDefault = null;
    target.radioYongJin = null;
    target.radioPrice = null;
    target.radioSale = null;
    target.rgPx = null;
    target.refreshView = null;
    target.bannerLl = null;

    this.target = null;
  }
}
