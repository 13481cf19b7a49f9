/*
 * Fills the four view fields of PKRefundDetailDialog from the inflated layout when
 * ButterKnife.bind runs, and clears them again on unbind. Each lookup is required, so a layout
 * lacking one of these ids fails at bind time, with the quoted field name in the error.
 */
package com.norsalia.users.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.tools.MaxRecyclerView;

public class PKRefundDetailDialog_ViewBinding<T extends PKRefundDetailDialog> implements Unbinder {
  protected T target;

  public PKRefundDetailDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tkjeTv = Utils.findRequiredViewAsType(source, R.id.tkje_tv, "field 'tkjeTv'", TextView.class);
    target.thzhTv = Utils.findRequiredViewAsType(source, R.id.thzh_tv, "field 'thzhTv'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", MaxRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because the first unbind nulls target at
    // its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tkjeTv = null;
    target.thzhTv = null;
    target.close = null;
    target.list_rv = null;

    this.target = null;
  }
}
