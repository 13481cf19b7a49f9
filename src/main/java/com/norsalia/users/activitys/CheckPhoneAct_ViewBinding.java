/*
 * Assigns CheckPhoneAct's view fields from the inflated layout and clears them again on unbind.
 * The constructor looks up each id in source and casts the view to the field's type. unbind nulls
 * the same fields and then the target, so a binding can be released only once.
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

public class CheckPhoneAct_ViewBinding<T extends CheckPhoneAct> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails at bind time if the id is missing from the layout or its view is of another
   * type; the quoted field name identifies the field in that error.
   */
  public CheckPhoneAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    target.getCodeTv = Utils.findRequiredViewAsType(source, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    target.clearCodeIv = Utils.findRequiredViewAsType(source, R.id.clear_code_iv, "field 'clearCodeIv'", ImageView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", Button.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.codeEt = null;
    target.getCodeTv = null;
    target.clearCodeIv = null;
    target.nextBtn = null;
    target.phoneTv = null;

    this.target = null;
  }
}
