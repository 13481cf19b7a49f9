package com.norsalia.users.fragments;

// The binding class that ButterKnife looks up by name (PinTuanOrderFragment_ViewBinding) for the plain view
// fields of PinTuanOrderFragment; the first commit holds the class but not its binding. Ids follow the fields' names.

import android.support.v7.widget.RecyclerView;
import com.norsalia.users.ui.DefineErrorLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * Every field is a required lookup. A missing id, or a view of another type, fails at bind time,
 * and the message names the field.
 */
public class PinTuanOrderFragment_ViewBinding<T extends PinTuanOrderFragment> implements Unbinder {
  protected T target;

  public PinTuanOrderFragment_ViewBinding(T target, View source) {
    this.target = target;
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SmartRefreshLayout.class);
    target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once and a second call throws. Clearing the fields drops the fragment's
    // references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.errorLayout = null;
    target.springView = null;
    target.orderList = null;
  }
}
