/*
 * Connects a SearchAddressAct to its layout: the constructor looks up five required views in the
 * root view and assigns them to the activity's fields, and unbind clears the same five fields and
 * drops the activity reference.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of SearchAddressAct: the binding class that ButterKnife
// looks up by name (SearchAddressAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.AddressItemBean;
import com.norsalia.users.fragments.SearchAddressFragment;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

public class SearchAddressAct_ViewBinding<T extends SearchAddressAct> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released, and calling unbind then throws.
   */
  protected T target;

  public SearchAddressAct_ViewBinding(final T target, View source) {
    this.target = target;
    // Each lookup throws at once when its id is missing, so a layout lacking any of these views
    // fails while the activity is being bound.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.inputSearchEt = Utils.findRequiredViewAsType(source, R.id.input_search_et, "field 'inputSearchEt'", EditText.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.clearIv = Utils.findRequiredViewAsType(source, R.id.clear_iv, "field 'clearIv'", ImageView.class);
    // searchIv is bound as a TextView, so the search_iv view in the layout must be a TextView or
    // the lookup throws IllegalStateException.
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.inputSearchEt = null;
    target.contentLl = null;
    target.clearIv = null;
    target.searchIv = null;

    this.target = null;
  }
}
