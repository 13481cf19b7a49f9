/*
 * Connects NewPhoneAct's @BindView fields to views found under a source view, and clears them
 * again. The constructor looks up each id and assigns the view to the matching field on the
 * target. unbind sets every field to null and then clears the target itself. Because of that, a
 * second unbind call throws IllegalStateException.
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

public class NewPhoneAct_ViewBinding<T extends NewPhoneAct> implements Unbinder {
  protected T target;

  public NewPhoneAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes a field description, which names the field in the error raised when the
    // id is missing or the view has the wrong type.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // titleFg is declared as a plain View, so this lookup gives no type to cast to.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.clearAccountIv = Utils.findRequiredViewAsType(source, R.id.clear_account_iv, "field 'clearAccountIv'", ImageView.class);
    target.stubIcon = Utils.findRequiredViewAsType(source, R.id.stub_icon, "field 'stubIcon'", ImageView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    target.getCodeTv = Utils.findRequiredViewAsType(source, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    target.clearCodeIv = Utils.findRequiredViewAsType(source, R.id.clear_code_iv, "field 'clearCodeIv'", ImageView.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the check and the clearing use one reference; once this.target is null,
    // any later call fails the check.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.numTv = null;
    target.phoneEt = null;
    target.clearAccountIv = null;
    target.stubIcon = null;
    target.codeEt = null;
    target.getCodeTv = null;
    target.clearCodeIv = null;
    target.commitBtn = null;

    this.target = null;
  }
}
