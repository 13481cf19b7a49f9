/*
 * Connects the views under a fragment's inflated layout to that fragment's fields, and later
 * releases them. The constructor looks up each id under the given root view and stores the result
 * in the target. unbind nulls every one of those fields and then the target, so each binding can
 * be unbound only once.
 */
package com.norsalia.users.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class ThirdLoginCodeFragment_ViewBinding<T extends ThirdLoginCodeFragment> implements Unbinder {
  protected T target;

  public ThirdLoginCodeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails if the id is absent under source or the view is not of the
    // requested class; the quoted text names the field in that failure.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // titleFg is fetched as a plain View, so no class check is made for it.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    target.getCodeTv = Utils.findRequiredViewAsType(source, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    target.clearCodeIv = Utils.findRequiredViewAsType(source, R.id.clear_code_iv, "field 'clearCodeIv'", ImageView.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws rather than passing
    // silently.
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
    target.sureBtn = null;
    target.tipTv = null;

    this.target = null;
  }
}
