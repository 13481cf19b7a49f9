/*
 * Binds the fragment's eight annotated view fields by finding each id in the given root view and
 * casting it to the field's type, and clears them all on unbind. The constructor must run after
 * the layout is inflated, because findRequiredViewAsType fails when an id is missing or has the
 * wrong type. unbind may run only once.
 */
package com.norsalia.users.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class AddressListFragment_ViewBinding<T extends AddressListFragment> implements Unbinder {
  protected T target;

  public AddressListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.currentLocLl = Utils.findRequiredViewAsType(source, R.id.current_loc_ll, "field 'currentLocLl'", LinearLayout.class);
    target.myAddressRv = Utils.findRequiredViewAsType(source, R.id.my_address_rv, "field 'myAddressRv'", RecyclerView.class);
    target.myAddresslistLl = Utils.findRequiredViewAsType(source, R.id.my_addresslist_ll, "field 'myAddresslistLl'", LinearLayout.class);
    target.nearAddressRv = Utils.findRequiredViewAsType(source, R.id.near_address_rv, "field 'nearAddressRv'", RecyclerView.class);
    target.nearAddresslistLl = Utils.findRequiredViewAsType(source, R.id.near_addresslist_ll, "field 'nearAddresslistLl'", LinearLayout.class);
    target.currentLocTv = Utils.findRequiredViewAsType(source, R.id.current_loc_tv, "field 'currentLocTv'", TextView.class);
    target.restartLocTv = Utils.findRequiredViewAsType(source, R.id.restart_loc_tv, "field 'restartLocTv'", TextView.class);
    target.addAddressTv = Utils.findRequiredViewAsType(source, R.id.add_address_tv, "field 'addAddressTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check makes a second unbind throw
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.currentLocLl = null;
    target.myAddressRv = null;
    target.myAddresslistLl = null;
    target.nearAddressRv = null;
    target.nearAddresslistLl = null;
    target.currentLocTv = null;
    target.restartLocTv = null;
    target.addAddressTv = null;

    this.target = null;
  }
}
