/*
 * Connects the seven views of a group-buy bargain cell to the fields of a BargainGroupViewHolder
 * and later releases them. The constructor finds each view by id within the cell and casts it to
 * the field's type, throwing with the quoted field name when one is missing. unbind nulls those
 * fields and then drops the target.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;
import com.norsalia.users.ui.CustomProgressBar;

public class BargainGroupAdapter$BargainGroupViewHolder_ViewBinding<T extends BargainGroupAdapter.BargainGroupViewHolder>
    implements Unbinder {
  protected T target;

  public BargainGroupAdapter$BargainGroupViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.module_img = Utils.findRequiredViewAsType(source, R.id.module_img, "field 'module_img'", ImageView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.rel_kj = Utils.findRequiredViewAsType(source, R.id.rel_kj, "field 'rel_kj'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_no_start = Utils.findRequiredViewAsType(source, R.id.tv_no_start, "field 'tv_no_start'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CustomProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise look like a successful one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.module_img = null;
    target.tv_total_price = null;
    target.tv_pay_price = null;
    target.rel_kj = null;
    target.tv_name = null;
    target.tv_no_start = null;
    target.progressbar = null;

    // After this, any further unbind call throws.
    this.target = null;
  }
}
