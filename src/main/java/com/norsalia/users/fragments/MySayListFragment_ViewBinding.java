/*
 * Assigns each view field of MySayListFragment from the inflated layout by id, with
 * findRequiredViewAsType throwing when an id is missing or its view does not match the field's
 * type. unbind clears exactly the fields set in the constructor and then drops the target, so the
 * fragment's fields must keep the types named here, and a field added to the fragment needs both a
 * lookup and a clearing line.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class MySayListFragment_ViewBinding<T extends MySayListFragment> implements Unbinder {
  protected T target;

  public MySayListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.sayList = Utils.findRequiredViewAsType(source, R.id.say_list, "field 'sayList'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SmartRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.appriseEdit = Utils.findRequiredViewAsType(source, R.id.apprise_edit, "field 'appriseEdit'", AppCompatEditText.class);
    // inputDiscountLl is looked up as a ScrollView, so both the field and the element at
    // R.id.input_discount_ll must be ScrollView-compatible.
    target.inputDiscountLl = Utils.findRequiredViewAsType(source, R.id.input_discount_ll, "field 'inputDiscountLl'", ScrollView.class);
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    target.sendTv = Utils.findRequiredViewAsType(source, R.id.send_tv, "field 'sendTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on any call after the first, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sayList = null;
    target.springView = null;
    target.errorLayout = null;
    target.appriseEdit = null;
    target.inputDiscountLl = null;
    target.rootLl = null;
    target.sendTv = null;

    this.target = null;
  }
}
