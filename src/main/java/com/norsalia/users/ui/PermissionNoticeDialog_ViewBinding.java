/*
 * Assigns the title and content TextViews of PermissionNoticeDialog from the inflated view during
 * ButterKnife.bind, and fails at once if either id is absent. unbind nulls both fields, and
 * calling it a second time throws IllegalStateException.
 */
package com.norsalia.users.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class PermissionNoticeDialog_ViewBinding<T extends PermissionNoticeDialog> implements Unbinder {
  protected T target;

  public PermissionNoticeDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvContent = null;

    this.target = null;
  }
}
