/*
 * Looks up each child view of a ViewHolder3 row by its R.id and stores it in the holder field of
 * the same name, then clears those fields on unbind. ButterKnife.bind, called from the ViewHolder3
 * constructor in MyPublicAdapter, finds this class by name and runs this constructor with the
 * holder and its inflated row. That fills the fields before setPTGoods3 reads them.
 */
package com.norsalia.users.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class MyPublicAdapter$ViewHolder3_ViewBinding<T extends MyPublicAdapter.ViewHolder3> implements Unbinder {
  protected T target;

  public MyPublicAdapter$ViewHolder3_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the row has no view
    // with that id or the view is not of the given class. The inflated layout must therefore
    // contain all ten ids.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // line is fetched as a plain View with no cast, so a view of any class with that id is
    // accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.checkTv = Utils.findRequiredViewAsType(source, R.id.check_tv, "field 'checkTv'", TextView.class);
    target.refreshTv = Utils.findRequiredViewAsType(source, R.id.refresh_tv, "field 'refreshTv'", TextView.class);
    target.editTv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'editTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.editLl = Utils.findRequiredViewAsType(source, R.id.edit_ll, "field 'editLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null. Nulling the fields stops
    // the holder from keeping the row's views reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.descTv = null;
    target.priceTv = null;
    target.line = null;
    target.checkTv = null;
    target.refreshTv = null;
    target.editTv = null;
    target.deleteTv = null;
    target.lin = null;
    target.editLl = null;

    this.target = null;
  }
}
