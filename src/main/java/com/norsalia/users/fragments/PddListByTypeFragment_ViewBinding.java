/*
 * Connects the fragment's annotated view fields to the views in its layout for ButterKnife.bind in
 * onCreateView. The constructor finds each required view by id in the given root and assigns it,
 * with its type, to the matching field on the fragment. unbind later clears those fields and the
 * stored fragment.
 */
package com.norsalia.users.fragments;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;

public class PddListByTypeFragment_ViewBinding<T extends PddListByTypeFragment> implements Unbinder {
  protected T target;

  /**
   * Utils.findRequiredViewAsType throws if an id is missing from source or has the wrong type, so
   * a layout without any of these eight ids fails at bind time rather than later.
   */
  public PddListByTypeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommendRv'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.radioDefault = Utils.findRequiredViewAsType(source, R.id.radio_default, "field 'radioDefault'", RadioButton.class);
    target.radioYongjin = Utils.findRequiredViewAsType(source, R.id.radio_yongjin, "field 'radioYongjin'", RadioButton.class);
    target.radioPrice = Utils.findRequiredViewAsType(source, R.id.radio_price, "field 'radioPrice'", RadioButton.class);
    target.radioSale = Utils.findRequiredViewAsType(source, R.id.radio_sale, "field 'radioSale'", RadioButton.class);
    target.mainHomeEntranceVp = Utils.findRequiredViewAsType(source, R.id.main_home_entrance_vp, "field 'mainHomeEntranceVp'", ViewPager.class);
    target.typeLl = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'typeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recommendRv = null;
    target.refreshView = null;
    target.radioDefault = null;
    target.radioYongjin = null;
    target.radioPrice = null;
    target.radioSale = null;
    target.mainHomeEntranceVp = null;
    target.typeLl = null;

    this.target = null;
  }
}
