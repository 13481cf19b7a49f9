/*
 * Binds the back arrow, title and row container fields of a DeviceInformationAuditAct by resource
 * id and clears them on unbind. A missing or mistyped view makes the constructor fail; unbind
 * nulls the three fields and the target so a second call throws.
 */
package com.norsalia.users.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class DeviceInformationAuditAct_ViewBinding<T extends DeviceInformationAuditAct> implements Unbinder {
  protected T target;

  @UiThread
  public DeviceInformationAuditAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The activity appends inflated rows to this container, so it must be a LinearLayout in the
    // layout.
    target.itemsContainer = Utils.findRequiredViewAsType(source, R.id.items_container, "field 'itemsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call because the first unbind already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.itemsContainer = null;

    this.target = null;
  }
}
