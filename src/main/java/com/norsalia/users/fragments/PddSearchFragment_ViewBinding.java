/*
 * Binds the eight views of PddSearchFragment from its inflated layout. Each view is found by id
 * and cast to its class, failing if it is missing or of another type. unbind nulls all eight
 * again.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class PddSearchFragment_ViewBinding<T extends PddSearchFragment> implements Unbinder {
  protected T target;

  public PddSearchFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.radioDefault = Utils.findRequiredViewAsType(source, R.id.radio_default, "field 'radioDefault'", RadioButton.class);
    target.radioYongjin = Utils.findRequiredViewAsType(source, R.id.radio_yongjin, "field 'radioYongjin'", RadioButton.class);
    target.radioPrice = Utils.findRequiredViewAsType(source, R.id.radio_price, "field 'radioPrice'", RadioButton.class);
    target.radioSale = Utils.findRequiredViewAsType(source, R.id.radio_sale, "field 'radioSale'", RadioButton.class);
    target.shopRv = Utils.findRequiredViewAsType(source, R.id.shop_rv, "field 'shopRv'", RecyclerView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    // Every field is assigned here before the fragment's initData uses refreshView, errorLayout or
    // the radio buttons.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_srv, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.radioDefault = null;
    target.radioYongjin = null;
    target.radioPrice = null;
    target.radioSale = null;
    target.shopRv = null;
    target.contentLl = null;
    target.errorLayout = null;
    target.refreshView = null;

    // Dropping the reference means this binding no longer holds the fragment once unbound.
    this.target = null;
  }
}
