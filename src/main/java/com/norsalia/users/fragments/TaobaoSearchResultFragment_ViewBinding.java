/*
 * Looks up each required view by id in the inflated layout and assigns it to the fragment's
 * package-private fields. Butter Knife's Utils throws when an id is missing or has the wrong type.
 * unbind nulls the same fields and the target, so the fragment keeps no views after teardown.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;
import com.norsalia.users.ui.SwitchButton;

public class TaobaoSearchResultFragment_ViewBinding<T extends TaobaoSearchResultFragment> implements Unbinder {
  /**
   * A null target marks the binding as already released.
   */
  protected T target;

  public TaobaoSearchResultFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.radioDefault = Utils.findRequiredViewAsType(source, R.id.radio_default, "field 'radioDefault'", RadioButton.class);
    target.radioSale = Utils.findRequiredViewAsType(source, R.id.radio_sale, "field 'radioSale'", RadioButton.class);
    target.radioPrice = Utils.findRequiredViewAsType(source, R.id.radio_price, "field 'radioPrice'", RadioButton.class);
    target.rgPx = Utils.findRequiredViewAsType(source, R.id.rg_px, "field 'rgPx'", RadioGroup.class);
    target.radioYongjin = Utils.findRequiredViewAsType(source, R.id.radio_yongjin, "field 'radioYongjin'", TextView.class);
    target.filterLl = Utils.findRequiredViewAsType(source, R.id.filter_ll, "field 'filterLl'", LinearLayout.class);
    target.filterCouponSb = Utils.findRequiredViewAsType(source, R.id.filter_coupon_sb, "field 'filterCouponSb'", SwitchButton.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws rather than passing silently, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point any fragment code that touches these views gets null.
    target.radioDefault = null;
    target.radioSale = null;
    target.radioPrice = null;
    target.rgPx = null;
    target.radioYongjin = null;
    target.filterLl = null;
    target.filterCouponSb = null;
    target.rv = null;
    target.errorLayout = null;
    target.refreshView = null;
    target.contentLl = null;

    this.target = null;
  }
}
