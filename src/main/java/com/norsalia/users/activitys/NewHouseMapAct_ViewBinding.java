/*
 * Binds the house-map screen's fields (back button, title, map, loading label, search box, search
 * button, result list and filter label) to views under a source view, and sets them back to null
 * in unbind. The constructor must run first, and unbind may run only once.
 */
package com.norsalia.users.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norsalia.users.R;

public class NewHouseMapAct_ViewBinding<T extends NewHouseMapAct> implements Unbinder {
  protected T target;

  public NewHouseMapAct_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required and type-checked, so a missing or differently typed view in the
    // layout makes construction throw an IllegalStateException naming the field.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.house_map, "field 'mapView'", MapView.class);
    target.loadingTv = Utils.findRequiredViewAsType(source, R.id.house_map_loading_tv, "field 'loadingTv'", TextView.class);
    target.searchResultRv = Utils.findRequiredViewAsType(source, R.id.house_map_search_result_rv, "field 'searchResultRv'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.house_map_search_et, "field 'searchEt'", EditText.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.house_map_search_tv, "field 'searchTv'", TextView.class);
    target.filterTv = Utils.findRequiredViewAsType(source, R.id.house_map_filter_tv, "field 'filterTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.mapView = null;
    target.loadingTv = null;
    target.searchResultRv = null;
    target.searchEt = null;
    target.searchTv = null;
    target.filterTv = null;

    // Dropping the activity reference here is what makes any later unbind fail the null check.
    this.target = null;
  }
}
