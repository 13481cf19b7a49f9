/*
 * Fills SketchRouteAct's three annotated view fields from a layout by id. On unbind it sets those
 * fields and its own target reference to null. Each lookup fails with an error naming the field if
 * its id is missing or its view has another type.
 */
package com.norsalia.users.activitys;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class SketchRouteAct_ViewBinding<T extends SketchRouteAct> implements Unbinder {
  protected T target;

  @UiThread
  public SketchRouteAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.routeRv = Utils.findRequiredViewAsType(source, R.id.sketch_route_rv, "field 'routeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.routeRv = null;

    this.target = null;
  }
}
