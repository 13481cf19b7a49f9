/*
 * Binds the four view fields of a company row by id and type, and nulls them on unbind. After the
 * first unbind the target is gone, so a second call throws IllegalStateException.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class CompanyAdapter$ViewHolder_ViewBinding<T extends CompanyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CompanyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.company_img = Utils.findRequiredViewAsType(source, R.id.company_img, "field 'company_img'", ImageView.class);
    target.company_name_tv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'company_name_tv'", TextView.class);
    target.company_phone_tv = Utils.findRequiredViewAsType(source, R.id.company_phone_tv, "field 'company_phone_tv'", TextView.class);
    // The distance view must exist in the row layout, or this lookup throws.
    target.company_distance_tv = Utils.findRequiredViewAsType(source, R.id.company_distance_tv, "field 'company_distance_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target here means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.company_img = null;
    target.company_name_tv = null;
    target.company_phone_tv = null;
    target.company_distance_tv = null;

    this.target = null;
  }
}
