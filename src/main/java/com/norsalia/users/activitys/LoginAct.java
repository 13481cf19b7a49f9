/*
 * Runs a login screen that signs a user in either with account and password or through WeChat or
 * QQ authorization, and starts a carrier pre-login with JVerificationInterface when the screen is
 * created. Password login goes from the login button to doLogin, which posts with OkHttpUtils; its
 * background callback hands the parsed result to LoginHandler on the main thread, which stores the
 * user key in ContactUtils.USERKEY, saves the account and sent password to SPreUtils, and closes
 * the screen. Third-party login goes from getPlatformInfo to checkIsBindAccount. A known account
 * continues to authLogin; the "bind phone first" reply opens ThirdLoginBindAct instead. When that
 * screen returns, onActivityResult repeats doLogin with the credentials stored in preferences. The
 * agreement checkbox gates all three login paths.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;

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
import com.norsalia.users.beans.LoginResultBean;
import com.norsalia.users.beans.RefreshUserInfo;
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
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 登录页面
 */

public class LoginAct extends BaseActivity{
    /**
     * Title bar views: initView hides backIv, turns backTv into the cancel action and shows
     * rightTv as a second exit whose handling depends on flag.
     */
    ImageView backIv;
    ImageView rightIv;
    TextView backTv;
    TextView titleTv;
    TextView rightTv;

    /**
     * Account input; its clear icon is shown or hidden by the watcher in initEditText, which also
     * tracks isAccountReady.
     */
    EditText accountEt;
    ImageView clearAccountIv;
    ImageView stubIcon;

    /**
     * Password input, masked from the start; the clear and show icons appear only while it holds
     * text.
     */
    EditText passwordEt;
    ImageView clearPasswordIv;
    ImageView showPasswordIv;

    TextView loginByCode;
    TextView forgetPasswordTv;

    Button loginBtn;
    Button registerBtn;

    TextView wechatLoginTv;
    TextView qqLoginTv;

    /**
     * Login button, WeChat and QQ handlers all refuse to proceed unless this box is checked,
     * showing a toast instead.
     */
    CheckBox agreeCb;
    TextView yszcTv;
    TextView xieyiTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the carrier pre-login as soon as the screen exists, so finishPrelogin can turn
        // true again before loginAuth is attempted.
        preLogin();
    }

    /**
     * Read from preferences in initView; the default true means a missing key behaves like a first
     * login and pre-checks the agreement box.
     */
    private boolean isFirstLogin = true;

    /**
     * Taken from the launch Bundle; the value 1 makes cancel and the right title action also
     * remove LoginByCodeAct from the activity stack, and 0 is the default.
     */
    private int flag = 0;

    /**
     * Only runs when the verification SDK reports a successful init; it clears finishPrelogin and
     * the callback sets it back to true for any result code, with a 5000 ms limit. If init failed,
     * the flag keeps its initial true.
     */
    private void preLogin() {
        if (JVerificationInterface.isInitSuccess()) {
            finishPrelogin = false;
            JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
                @Override
                public void onResult(int code, String content, JSONObject response) {
                    finishPrelogin = true;
                }
            });
        }

    }

    /* 一键登录（如果预登录成功）*/
    private void loginAuth() {
        // Returns early while a pre-login request is still outstanding.
        if (!finishPrelogin) { // 预登录未完成
            return;
        }

        // The authorization page closes itself on completion and gives up after 15 * 1000 = 15000
        // ms.
        LoginSettings settings = new LoginSettings();
        settings.setAutoFinish(true);//设置登录完成后是否自动关闭授权页
        settings.setTimeout(15 * 1000); //设置超时时间，单位毫秒

        settings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
            }
        });

        JVerificationInterface.loginAuth(LoginAct.this, settings, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator, JSONObject response) {
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {
        setTransBar();
        // parms is dereferenced directly, so the launcher must supply a Bundle; a missing "flag"
        // key yields 0.
        flag = parms.getInt("flag", 0);
    }

    @Override
    public void initView(View view) {
        backIv.setVisibility(View.GONE);
        backTv.setText(R.string.cancel_text);
        titleTv.setText(R.string.login);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(R.string.go_look);

        backTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        clearAccountIv.setOnClickListener(this);
        clearPasswordIv.setOnClickListener(this);
        showPasswordIv.setOnClickListener(this);
        loginByCode.setOnClickListener(this);
        forgetPasswordTv.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        wechatLoginTv.setOnClickListener(this);
        qqLoginTv.setOnClickListener(this);
        yszcTv.setOnClickListener(this);
        xieyiTv.setOnClickListener(this);

        // Watchers are attached here so that any later setText on the inputs, such as the prefill
        // in doBusiness, updates the ready flags and icons too.
        initEditText();
        //加载用户协议SharedPreferenceUtils 获取布尔值
        isFirstLogin = (boolean) SPreUtils.getParam(mContext, "isfirst_login", true);

        if (isFirstLogin) {
            agreeCb.setChecked(true);
        } else {
            agreeCb.setChecked(false);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // Prefills the account saved by saveAccountAndPass; the empty default leaves the field
        // empty and the login button disabled.
        String accountStr = (String) SPreUtils.getParam(this, ACCOUNT_KEY, "");
        accountEt.setText(accountStr);
    }

    @Override
    public void widgetClick(View v) {
        // One click handler for every listener registered in initView, dispatched on view id.
        switch (v.getId()) {
            case R.id.back_tv:
                // Finishing and then hiding the keyboard via the decor view token works even if no
                // view has focus anymore.
                finish();
                closeSoftKeybord();
                if (flag == 1) {
                    removeActivity(LoginByCodeAct.class);
                }
                break;
            case R.id.clear_account_iv:
                accountEt.setText("");
                break;
            case R.id.clear_password_iv:
                passwordEt.setText("");
                break;
            case R.id.forget_password_tv:
                Bundle bd_re = new Bundle();
                bd_re.putInt("jumpType", 0);
                // The forgot-password entry and registration open the same RegisterAct, told apart
                // by jumpType 0 versus 1.
                startActivity(RegisterAct.class, bd_re);
                break;
            case R.id.login_btn:
                if (agreeCb.isChecked()) {
                    // true makes doLogin hash the typed password with Tools.md5 before sending it.
                    doLogin(accountEt.getText().toString(), passwordEt.getText().toString(), true);
                } else {
                    // Without agreement the keyboard is dismissed first so the toast is visible.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    toast("请勾选用户协议");
                }
                break;
            case R.id.login_by_code:
                // Code login simply finishes this screen, returning to the activity below it.
                finish();
                break;
            case R.id.register_btn:
                Bundle bd = new Bundle();
                bd.putInt("jumpType", 1);
                // Started for REGIST_RESULT so that onActivityResult can log the new user in with
                // the returned phone and password.
                startActivityForResult(RegisterAct.class, bd, REGIST_RESULT);
                break;
            case R.id.wechat_login_tv:
                if (agreeCb.isChecked()) {
                    if (isWechatInstalled()) {
                        // On successful WeChat authorization the returned user map goes to
                        // checkIsBindAccount; errors and cancellation only show a toast.
                        UMShareAPI.get(LoginAct.this).getPlatformInfo(LoginAct.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                checkIsBindAccount(AuthLogin.WECHAT, map);
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                toast("授权登录失败");
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media, int i) {
                                toast("取消授权登录");
                            }
                        });
                    } else {
                        //跳转到微信下载页
                        Intent intent = new Intent();
                        // When the app is absent, a VIEW intent opens its download page in a
                        // browser instead.
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse("http://weixin.qq.com");
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                } else {
                    toast("请勾选用户协议");
                }

                break;
            case R.id.qq_login_tv:
                if (agreeCb.isChecked()) {
                    if (isQQInstalled()) {
                        // Same flow as WeChat, tagged AuthLogin.QQ so the backend and authLogin
                        // know the source.
                        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                checkIsBindAccount(AuthLogin.QQ, map);
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                                toast("授权登录失败");
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media, int i) {
                                toast("取消授权登录");
                            }
                        });
                    } else {
                        //跳转到qq下载页
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse("http://im.qq.com/mobileqq");
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                } else {
                    toast("请勾选用户协议");
                }
                break;
            case R.id.yszc_tv:
                // Opens the privacy policy page in WebViewAct with sharing turned off and no share
                // picture.
                Bundle bd2 = new Bundle();
                bd2.putString("title", "隐私政策");
                bd2.putString("sharePic", "");
                bd2.putString("url", ContactUtils.getYszcUrl());
                bd2.putBoolean("isShowShare", false);
                startActivity(WebViewAct.class,bd2);
                break;
            case R.id.xieyi_tv:
                // Same as the privacy entry, but with the user agreement URL and title.
                Bundle bd1 = new Bundle();
                bd1.putString("title", getString(R.string.user_xieyi));
                bd1.putString("sharePic", "");
                bd1.putString("url", ContactUtils.getProtocolWapUrl());
                bd1.putBoolean("isShowShare", false);
                startActivity(WebViewAct.class,bd1);
                break;

            case R.id.show_password_iv:
                showAndHidePassword();
                break;
            case R.id.right_tv:
                // With flag 1 this also removes LoginByCodeAct; otherwise it asks the main screen
                // to switch tabs and removes every activity except the main one.
                if(flag == 1){
                    finish();
                    removeActivity(LoginByCodeAct.class);
                }else{
                    EventBus.getDefault().post(new EventToMainTab());
                    removeALLActivityWithoutMain();
                }
                break;
        }
    }

    /**
     * Collects the subscriptions created in checkIsBindAccount and authLogin.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Performs the "ThirdLogin" request with the authorization map; openId here is only the "uid"
     * entry, not the combined value sent by checkIsBindAccount.
     */
    private void authLogin(AuthLogin authLogin, Map<String, String> data) {
        HashMap params = new HashMap<>(15);
        params.put("way", authLogin.getWay());

        String openId = data.get("uid");
        params.put("openId", openId);
        params.put("name", data.get("name"));
        // Gender maps "男" to "1" and anything else, including a missing value, to "2".
        params.put("sex", "男".equals(data.get("gender")) ? "1" : "2");
        params.put("headPortrait", data.get("iconurl"));
        params.put("deviceNo", Tools.getDeviceId(this));

        // The request runs on the io scheduler and results are delivered on the main thread, so
        // toast, setResult and finish run on the UI thread.
        Observable.create(new GeneralOnSubscribe<>("https://api.example/write_interface/cmd/",
                "login",
                "ThirdLogin",
                params,
                AuthLoginResult.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeneralResultBean<AuthLoginResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        // The loading indicator shown here is hidden by onError or onComplete;
                        // onNext does not hide it.
                        showLoading();
                    }

                    @Override
                    public void onNext(GeneralResultBean<AuthLoginResult> value) {
                        // On success the user key becomes the global server credential and the
                        // openId is saved under the preference key for the matching platform
                        // before the screen returns RESULT_OK.
                        ContactUtils.USERKEY = value.getResult().getUserKey();
                        switch (authLogin) {
                            case WECHAT:
                                SPreUtils.setParam(getApplicationContext(), SPreUtils.WECHAT_WAY, openId);
                                break;
                            case QQ:
                                SPreUtils.setParam(getApplicationContext(), SPreUtils.QQ_WAY, openId);
                                break;
                        }
                        toast(R.string.login_success);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        if (e instanceof InterfaceFailException){
                            // Interface failures carry a server message to show; any other error
                            // shows a generic failure text.
                            toast(e.getMessage());
                        }else {
                            toast("授权登录失败");
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Uses the decor view's window token, so it does not depend on which view currently has focus.
     */
    private void closeSoftKeybord() {
        InputMethodManager mInputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public int getLayout() {
        return R.layout.act_login;
    }

    /**
     * Scans all installed packages for one exact package name and returns false when the list is
     * null or has no match.
     */
    private boolean isWechatInstalled() {
        List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String pn = packageInfos.get(i).packageName;
                if ("com.tencent.mm".equals(pn)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as isWechatInstalled with a different package name.
     */
    private boolean isQQInstalled() {
        List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String pn = packageInfos.get(i).packageName;
                if ("com.tencent.mobileqq".equals(pn)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Cached per field so the watchers only react when a field switches between empty and
     * non-empty.
     */
    private boolean isAccountReady;
    private boolean isPasswordReady;
    /**
     * These keys name both the preference entries and the Bundle entries that doLogin passes to
     * LoginHandler.
     */
    private static final String ACCOUNT_KEY = "account";
    private static final String PASSWORD_KEY = "password";
    /**
     * Request codes told apart in onActivityResult: 0 for registration, 1 for third-party account
     * binding.
     */
    public static final int REGIST_RESULT = 0;
    private static final int REQUEST_BIND_ACCOUNT = 0X01;

    private void initEditText() {
        accountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "a" into an empty field sets the flag, shows the clear icon and
                // rechecks the button; typing "ab" finds the flag already true and does nothing;
                // clearing it hides the icon and disables login.
                if (TextUtils.isEmpty(s)) {
                    isAccountReady = false;
                    clearAccountIv.setVisibility(View.INVISIBLE);
                    setLoginButtonState();
                } else if (!isAccountReady) {
                    isAccountReady = true;
                    clearAccountIv.setVisibility(View.VISIBLE);
                    setLoginButtonState();
                }
            }
        });

        // Starting masked keeps the instanceof check in showAndHidePassword in step with the grey
        // icon state.
        passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    isPasswordReady = false;
                    clearPasswordIv.setVisibility(View.INVISIBLE);
                    showPasswordIv.setVisibility(View.INVISIBLE);
                    setLoginButtonState();
                } else if (!isPasswordReady) {
                    isPasswordReady = true;
                    clearPasswordIv.setVisibility(View.VISIBLE);
                    showPasswordIv.setVisibility(View.VISIBLE);
                    setLoginButtonState();
                }
            }
        });
    }

    /**
     * Enabled only when both fields hold text.
     */
    private void setLoginButtonState() {
        loginBtn.setEnabled(isAccountReady && isPasswordReady);
    }

    /**
     * Does nothing on an empty password; otherwise toggles between masked and plain text and swaps
     * the icon to match.
     */
    private void showAndHidePassword() {
        Editable editable = passwordEt.getText();
        if (editable.length() == 0) {
            return;
        }
        if (passwordEt.getTransformationMethod() instanceof PasswordTransformationMethod) {
            passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            showPasswordIv.setImageResource(R.drawable.ic_show_password);
        } else {
            passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            showPasswordIv.setImageResource(R.drawable.ic_show_password_grey);
        }
    }

    /**
     * Built during field initialization on the main thread, so its messages are handled there.
     */
    private LoginHandler loginHandler = new LoginHandler(this);

    /**
     * isNeedMd5 is false only when the password was already hashed, as for credentials read back
     * from preferences, so it is never hashed twice. The value actually sent is what LoginHandler
     * later saves.
     */
    private void doLogin(String account, String password, boolean isNeedMd5) {
        Map<String, String> map = new HashMap<>();

        final String loginAccount = account;
        final String loginPassword;

        map.put("account", account);
        if (isNeedMd5) {
            loginPassword = Tools.md5(password);
            map.put("password", loginPassword);
        } else {
            loginPassword = password;
            map.put("password", loginPassword);
        }
        // deviceNo comes from the "device_no" preference, empty when unset, while authLogin uses
        // Tools.getDeviceId instead.
        map.put("deviceNo", (String) SPreUtils.getParam(getApplicationContext(), "device_no", ""));
        map.put("opRegId", ContactUtils.OPPO_REGISTERID);
        showLoading();
        // OkHttp delivers these callbacks off the main thread, so results travel to LoginHandler
        // as messages rather than touching views here.
        OkHttpUtils.getInstance().doPost("https://api.example/write_interface/cmd/", "login", "userAppLogin", map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Message 10001 shows the bad-network toast; a non-successful HTTP status is
                // treated the same way.
                loginHandler.sendEmptyMessage(10001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is parsed here on the background thread; message 10000 carries the
                    // bean in obj and the account and sent password in its data Bundle.
                    String jsonString = response.body().string();
                    LoginResultBean loginResultBean = JSON.parseObject(jsonString, LoginResultBean.class);
                    Message msg = loginHandler.obtainMessage();
                    msg.what = 10000;
                    msg.obj = loginResultBean;

                    Bundle bundle = new Bundle();
                    bundle.putString(ACCOUNT_KEY, loginAccount);
                    bundle.putString(PASSWORD_KEY, loginPassword);

                    msg.setData(bundle);
                    msg.sendToTarget();
                } else {
                    loginHandler.sendEmptyMessage(10001);
                }
            }
        });
    }

    /**
     * Holds the activity weakly, so a reply arriving after the screen is gone is dropped instead
     * of keeping the activity alive.
     */
    private static class LoginHandler extends Handler {
        WeakReference<LoginAct> mLoginAct;

        LoginHandler(LoginAct act) {
            mLoginAct = new WeakReference<LoginAct>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mLoginAct.get() != null) {
                // The loading indicator is hidden before either outcome is handled.
                mLoginAct.get().hideLoading();
                switch (msg.what) {
                    case 10000:
                        LoginResultBean loginResultBean = (LoginResultBean) msg.obj;
                        // Result code "0" means success; any other code shows the server's
                        // resultdesc.
                        if ("0".equals(loginResultBean.getResultcode())) {
                            mLoginAct.get().toast(R.string.login_success);
                            Bundle bundle = msg.getData();
                            //服务端通信凭证
                            ContactUtils.USERKEY = loginResultBean.getResult().getUserKey();

                            EventBus.getDefault().post(new RefreshUserInfo());

                            //保存账号密码
                            String accountStr = bundle.getString(ACCOUNT_KEY);
                            String passwordStr = bundle.getString(PASSWORD_KEY);
                            mLoginAct.get().saveAccountAndPass(accountStr, passwordStr);

                            //跳转到主界面
                            mLoginAct.get().setResult(6);
                            mLoginAct.get().removeActivity(LoginByCodeAct.class);
                            mLoginAct.get().finish();
                            TaoBaoFirstFragment.openOne = 0;
                            EventBus.getDefault().post(new EventToMainTab());
                        } else {
                            mLoginAct.get().toast(loginResultBean.getResultdesc());
                        }
                        break;
                    case 10001:
                        mLoginAct.get().toast(R.string.bad_network);
                        break;
                }
            }
        }
    }

    /**
     * Stores the password in the form it was sent, which is the hashed form whenever doLogin was
     * called with isNeedMd5 true.
     */
    private void saveAccountAndPass(String account, String passWd) {
        SPreUtils.setParam(getApplicationContext(), ACCOUNT_KEY, account);
        SPreUtils.setParam(getApplicationContext(), PASSWORD_KEY, passWd);
    }

    /**
     * Starts true so loginAuth is not blocked when preLogin never ran because the SDK failed to
     * initialize.
     */
    private boolean finishPrelogin = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every result before filtering, so the WeChat and QQ authorization
        // listeners receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REGIST_RESULT:
                    // RegisterAct returns the raw password in "pass", so it is hashed here like a
                    // typed one.
                    if (data != null) {
                        String phoneNum = data.getExtras().getString("phone");
                        String passWord = data.getExtras().getString("pass");
                        doLogin(phoneNum, passWord, true);
                    }
                    break;
                case REQUEST_BIND_ACCOUNT:
                    // After binding, the account and hashed password in preferences are reused;
                    // empty strings are sent if nothing was saved.
                    String phoneNum = (String) SPreUtils.getParam(this, ACCOUNT_KEY, "");
                    String pwd = (String) SPreUtils.getParam(this, PASSWORD_KEY, "");
                    doLogin(phoneNum, pwd, false);
                    break;
            }
        }
    }

    /**
     * Asks "queryAccountIsExist" whether the third-party identity already has an account, sending
     * uid and openid joined by a comma, e.g. "u1" and "o1" give "u1,o1"; by Java string
     * concatenation a missing entry contributes the text "null".
     */
    private void checkIsBindAccount(final AuthLogin authLogin, final Map<String, String> map){
        HashMap params = new HashMap<>(15);
        params.put("way",authLogin.getWay());
        String uid = map.get("uid");
        String openid = map.get("openid");
        String openId = uid+","+openid;
        params.put("openId",openId);
        Observable.create(new GeneralOnSubscribe<>("https://api.example/write_interface/cmd/",
                "login",
                "queryAccountIsExist",
                params,
                Object.class))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeneralResultBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(GeneralResultBean<Object> value) {
                        // Any successful reply means the account exists, so the actual third-party
                        // login follows.
                        authLogin(authLogin, map);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        if (e instanceof InterfaceFailException){
                            String message = e.getMessage();
                            toast(e.getMessage());
                            // Only this exact server message opens ThirdLoginBindAct for
                            // REQUEST_BIND_ACCOUNT. The authorization data is nested under
                            // "authData" with jumpType 2, and its openId is the uid alone.
                            if (message.equals("请先绑定手机号")) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("way", authLogin.getWay());
                                bundle.putString("openId", uid);
                                bundle.putString("name", map.get("name"));
                                bundle.putString("sex", "男".equals(map.get("gender")) ? "1" : "2");
                                bundle.putString("headPortrait", map.get("iconurl"));
                                bundle.putString("deviceNo", Tools.getDeviceId(LoginAct.this));

                                Bundle bundle1 = new Bundle();
                                bundle1.putInt("jumpType", 2);
                                bundle1.putBundle("authData", bundle);
                                startActivityForResult(ThirdLoginBindAct.class, bundle1, REQUEST_BIND_ACCOUNT);

                            }
                        }else {
                            toast( "授权登录失败");
                        }

                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    private void saveOpenId(){
    }
}
