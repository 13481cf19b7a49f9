/*
 * Binds eight views of the change-phone layout into the target activity's fields and clears them
 * again on unbind. Every lookup throws, naming the quoted field, when its id is missing under
 * source. unbind may run only once, since it nulls the target it checks.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class ChangePhoneAct_ViewBinding<T extends ChangePhoneAct> implements Unbinder {
  protected T target;

  public ChangePhoneAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // Looked up without a type argument because titleFg is declared as a plain View, so a view of
    // any type is accepted.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.changePhoneBtn = Utils.findRequiredViewAsType(source, R.id.change_phone_btn, "field 'changePhoneBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached by a repeated unbind, because the first call set this.target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.phoneTv = null;
    target.changePhoneBtn = null;

    this.target = null;
  }
}
