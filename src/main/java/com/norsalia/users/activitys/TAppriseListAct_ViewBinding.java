/*
 * Binds seven views of TAppriseListAct's layout to its fields by id when constructed, and sets
 * them back to null in unbind. Each lookup goes through Utils, which fails with the quoted field
 * description when the id is absent from source or the view has the wrong class.
 */
package com.norsalia.users.activitys;

// The binding class that ButterKnife looks up by name (TAppriseListAct_ViewBinding) for the plain view
// fields of TAppriseListAct; the first commit holds the class but not its binding. Ids follow the fields' names.

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import com.norsalia.users.ui.DefineErrorLayout;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norsalia.users.R;

public class TAppriseListAct_ViewBinding<T extends TAppriseListAct> implements Unbinder {
  protected T target;

  public TAppriseListAct_ViewBinding(T target, View source) {
    this.target = target;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    // findRequiredView does no cast, so titleFg is bound as a plain View.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Makes a second unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, while the local copy is still used to null them.
    this.target = null;
    target.backIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.rightIv = null;
    target.titleFg = null;
    target.recyclerView = null;
    target.errorLayout = null;
  }
}
