/*
 * Fills the eighteen view fields of LoginByCodeAct from the layout and clears them in unbind. The
 * constructor looks up each id under source and casts it to the field's type, so the layout must
 * hold every id with that exact view type. unbind nulls the same eighteen fields and then target,
 * so a second call throws.
 */
package com.norsalia.users.activitys;

// Generated from the @BindView/@OnClick annotations of LoginByCodeAct: the binding class that ButterKnife
// looks up by name (LoginByCodeAct_ViewBinding), which no annotation processor writes in this build.

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import cn.jpush.android.api.JPushInterface;
import com.alibaba.fastjson.JSON;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AuthLogin;
import com.norsalia.users.beans.AuthLoginResult;
import com.norsalia.users.beans.EventToMainTab;
import com.norsalia.users.beans.GeneralResultBean;
import com.norsalia.users.beans.GetCodeBean;
import com.norsalia.users.beans.LoginResultBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.exception.InterfaceFailException;
import com.norsalia.users.fragments.TaoBaoFirstFragment;
import com.norsalia.users.net.GeneralOnSubscribe;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import org.greenrobot.eventbus.EventBus;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norsalia.users.R;

/**
 * T may be LoginByCodeAct or a subclass. The fields are set directly, so each must be reachable
 * from this package.
 */
public class LoginByCodeAct_ViewBinding<T extends LoginByCodeAct> implements Unbinder {
  protected T target;

  public LoginByCodeAct_ViewBinding(final T target, View source) {
    this.target = target;
    // Ids in this layout mix styles: phoneEt binds phoneET, backIv binds backIv and rightIv binds
    // rightIv, while the rest use underscores. Each name must match the layout's id exactly, or
    // the lookup fails.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneET, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    // agree_cb must be a CheckBox, just as login_btn must be a Button. The cast to the field's
    // type fails for any other widget.
    target.agreeCb = Utils.findRequiredViewAsType(source, R.id.agree_cb, "field 'agreeCb'", CheckBox.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'cityName'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'rightIv'", ImageView.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", Button.class);
    target.accountLoginTv = Utils.findRequiredViewAsType(source, R.id.account_login_tv, "field 'accountLoginTv'", TextView.class);
    target.wechatLoginTv = Utils.findRequiredViewAsType(source, R.id.wechat_login_tv, "field 'wechatLoginTv'", TextView.class);
    target.cannotReceiveCodeTv = Utils.findRequiredViewAsType(source, R.id.cannot_receive_code_tv, "field 'cannotReceiveCodeTv'", TextView.class);
    target.clearAccountIv = Utils.findRequiredViewAsType(source, R.id.clear_account_iv, "field 'clearAccountIv'", ImageView.class);
    target.getCodeTv = Utils.findRequiredViewAsType(source, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    target.clearCodeIv = Utils.findRequiredViewAsType(source, R.id.clear_code_iv, "field 'clearCodeIv'", ImageView.class);
    target.xieyiTv = Utils.findRequiredViewAsType(source, R.id.xieyi_tv, "field 'xieyiTv'", TextView.class);
    target.yszcTv = Utils.findRequiredViewAsType(source, R.id.yszc_tv, "field 'yszcTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when unbind has already run, because target is set to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field bound in the constructor is nulled here in the same order, so the activity keeps
    // no references to its views.
    target.phoneEt = null;
    target.codeEt = null;
    target.agreeCb = null;
    target.cityName = null;
    target.titleTv = null;
    target.backIv = null;
    target.backTv = null;
    target.rightTv = null;
    target.rightIv = null;
    target.loginBtn = null;
    target.accountLoginTv = null;
    target.wechatLoginTv = null;
    target.cannotReceiveCodeTv = null;
    target.clearAccountIv = null;
    target.getCodeTv = null;
    target.clearCodeIv = null;
    target.xieyiTv = null;
    target.yszcTv = null;

    // Cleared last, which is what makes the check above reject a repeated call.
    this.target = null;
  }
}
