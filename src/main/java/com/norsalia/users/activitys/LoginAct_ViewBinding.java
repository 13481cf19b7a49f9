/*
 * Looks up twenty views by resource id inside a source view and stores each in a field of a
 * LoginAct instance, then clears those fields again on request. The constructor does all the
 * lookups at once. unbind nulls every field and drops the target reference. Calls must go
 * constructor first, then unbind at most once.
 */
package com.norsalia.users.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.users.R;

public class LoginAct_ViewBinding<T extends LoginAct> implements Unbinder {
  /**
   * Holds the bound instance until unbind sets it to null; a null value marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * The source must be the view tree that holds every id listed below; a single absent id stops
   * construction with an exception.
   */
  public LoginAct_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description only goes into the error message that findRequiredViewAsType
    // throws when the id is missing or the view cannot be cast to the requested class.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'accountEt'", EditText.class);
    target.clearAccountIv = Utils.findRequiredViewAsType(source, R.id.clear_account_iv, "field 'clearAccountIv'", ImageView.class);
    target.stubIcon = Utils.findRequiredViewAsType(source, R.id.stub_icon, "field 'stubIcon'", ImageView.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.clearPasswordIv = Utils.findRequiredViewAsType(source, R.id.clear_password_iv, "field 'clearPasswordIv'", ImageView.class);
    target.showPasswordIv = Utils.findRequiredViewAsType(source, R.id.show_password_iv, "field 'showPasswordIv'", ImageView.class);
    target.forgetPasswordTv = Utils.findRequiredViewAsType(source, R.id.forget_password_tv, "field 'forgetPasswordTv'", TextView.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", Button.class);
    target.registerBtn = Utils.findRequiredViewAsType(source, R.id.register_btn, "field 'registerBtn'", Button.class);
    target.wechatLoginTv = Utils.findRequiredViewAsType(source, R.id.wechat_login_tv, "field 'wechatLoginTv'", TextView.class);
    target.qqLoginTv = Utils.findRequiredViewAsType(source, R.id.qq_login_tv, "field 'qqLoginTv'", TextView.class);
    target.xieyiTv = Utils.findRequiredViewAsType(source, R.id.xieyi_tv, "field 'xieyiTv'", TextView.class);
    target.yszcTv = Utils.findRequiredViewAsType(source, R.id.yszc_tv, "field 'yszcTv'", TextView.class);
    target.agreeCb = Utils.findRequiredViewAsType(source, R.id.agree_cb, "field 'agreeCb'", CheckBox.class);
    target.loginByCode = Utils.findRequiredViewAsType(source, R.id.login_by_code, "field 'loginByCode'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws here, so unbind is not idempotent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the views, so the target no longer holds references into the
    // layout after unbinding.
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.accountEt = null;
    target.clearAccountIv = null;
    target.stubIcon = null;
    target.passwordEt = null;
    target.clearPasswordIv = null;
    target.showPasswordIv = null;
    target.forgetPasswordTv = null;
    target.loginBtn = null;
    target.registerBtn = null;
    target.wechatLoginTv = null;
    target.qqLoginTv = null;
    target.xieyiTv = null;
    target.yszcTv = null;
    target.agreeCb = null;
    target.loginByCode = null;

    // Clearing this last is what arms the guard above for any later call.
    this.target = null;
  }
}
