/*
 * Binds the coupon row's three TextViews and its clickable LinearLayout into the holder by id, and
 * nulls them again on unbind. The constructor runs from the holder's ButterKnife.bind call.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class WQuanAdpater$ViewHolder_ViewBinding<T extends WQuanAdpater.ViewHolder> implements Unbinder {
  protected T target;

  public WQuanAdpater$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated coupon layout or has a different
    // view type.
    target.thresholdAmount_tv = Utils.findRequiredViewAsType(source, R.id.thresholdAmount_tv, "field 'thresholdAmount_tv'", TextView.class);
    target.get_tv = Utils.findRequiredViewAsType(source, R.id.get_tv, "field 'get_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.quan_ll = Utils.findRequiredViewAsType(source, R.id.quan_ll, "field 'quan_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.thresholdAmount_tv = null;
    target.get_tv = null;
    target.price_tv = null;
    target.quan_ll = null;

    this.target = null;
  }
}
