package com.norsalia.users.fragments;

// The binding class that ButterKnife looks up by name (BargainGroupGoodsFragment_ViewBinding) for the plain view
// fields of BargainGroupGoodsFragment; the first commit holds the class but not its binding. Ids follow the fields' names.

import android.widget.LinearLayout;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * Fills content_ll from the source view. unbind() nulls both the target and the field.
 */
public class BargainGroupGoodsFragment_ViewBinding<T extends BargainGroupGoodsFragment> implements Unbinder {
  protected T target;

  public BargainGroupGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;
    target.content_ll = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'content_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.content_ll = null;
  }
}
