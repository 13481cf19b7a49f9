/*
 * Binds the views of a password-change layout into the matching fields of the target activity,
 * then releases them. The constructor resolves each id under source and casts it to the field's
 * declared type. unbind may be called at most once; afterwards this binding holds no target and
 * the activity holds no views.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class ChangePassAct_ViewBinding<T extends ChangePassAct> implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; it is null once the bindings are cleared.
   */
  protected T target;

  public ChangePassAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source, so
    // the layout must contain all twelve ids; the class argument casts the found view to the
    // field's type.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'newPasswordEt'", EditText.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
    target.clearPasswordIv = Utils.findRequiredViewAsType(source, R.id.clear_password_iv, "field 'clearPasswordIv'", ImageView.class);
    target.showPasswordIv = Utils.findRequiredViewAsType(source, R.id.show_password_iv, "field 'showPasswordIv'", ImageView.class);
    target.oldPasswordEt = Utils.findRequiredViewAsType(source, R.id.old_password_et, "field 'oldPasswordEt'", EditText.class);
    target.clearOldIv = Utils.findRequiredViewAsType(source, R.id.clear_old_iv, "field 'clearOldIv'", ImageView.class);
    target.showOldIv = Utils.findRequiredViewAsType(source, R.id.show_old_iv, "field 'showOldIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.newPasswordEt = null;
    target.sureBtn = null;
    target.clearPasswordIv = null;
    target.showPasswordIv = null;
    target.oldPasswordEt = null;
    target.clearOldIv = null;
    target.showOldIv = null;

    // Dropping the target reference marks this binding as spent.
    this.target = null;
  }
}
