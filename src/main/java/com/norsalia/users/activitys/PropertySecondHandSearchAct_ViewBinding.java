/*
 * Binds the eight view fields of PropertySecondHandSearchAct to views in the given root by
 * resource id, and clears them again on unbind. Each view must exist and match its declared type.
 * The constructor must run before the activity reads any of these fields. unbind() may run only
 * once, because it also drops the target.
 */
package com.norsalia.users.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norsalia.users.R;
import com.norsalia.users.ui.DefineErrorLayout;

public class PropertySecondHandSearchAct_ViewBinding<T extends PropertySecondHandSearchAct> implements Unbinder {
  protected T target;

  public PropertySecondHandSearchAct_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has
    // another type, so a layout change fails here instead of later with a null field.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.inputEt = Utils.findRequiredViewAsType(source,
        R.id.property_second_hand_search_input_et, "field 'inputEt'", EditText.class);
    target.searchTv = Utils.findRequiredViewAsType(source,
        R.id.property_second_hand_search_action_tv, "field 'searchTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source,
        R.id.property_second_hand_search_count_tv, "field 'countTv'", TextView.class);
    target.resultsRv = Utils.findRequiredViewAsType(source,
        R.id.property_second_hand_search_results_rv, "field 'resultsRv'",
        RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source,
        R.id.property_second_hand_search_error_layout, "field 'errorLayout'",
        DefineErrorLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source,
        R.id.property_second_hand_search_refresh, "field 'refreshLayout'",
        SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.inputEt = null;
    target.searchTv = null;
    target.countTv = null;
    target.resultsRv = null;
    target.errorLayout = null;
    target.refreshLayout = null;

    // Dropping the activity reference lets it be collected and marks these bindings as cleared.
    this.target = null;
  }
}
