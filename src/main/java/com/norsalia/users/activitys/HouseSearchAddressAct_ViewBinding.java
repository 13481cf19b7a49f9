/*
 * Binds the six views of the address search screen to fields of a HouseSearchAddressAct, or a
 * subclass, and clears them in unbind. Each lookup is a required one, so a missing or wrongly
 * typed view throws at construction.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class HouseSearchAddressAct_ViewBinding<T extends HouseSearchAddressAct> implements Unbinder {
  /**
   * Null after unbind, which marks this binding as spent.
   */
  protected T target;

  public HouseSearchAddressAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.inputSearchEt = Utils.findRequiredViewAsType(source, R.id.input_search_et, "field 'inputSearchEt'", EditText.class);
    target.addressListView = Utils.findRequiredViewAsType(source, R.id.address_ListView, "field 'addressListView'", ListView.class);
    target.clearIv = Utils.findRequiredViewAsType(source, R.id.clear_iv, "field 'clearIv'", ImageView.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", TextView.class);
    // Every field here matches a BindView field in the activity; adding one there needs a line
    // here and in unbind.
    target.empty_img = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'empty_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.inputSearchEt = null;
    target.addressListView = null;
    target.clearIv = null;
    target.searchIv = null;
    target.empty_img = null;

    // Releases the activity so the binding no longer refers to it.
    this.target = null;
  }
}
