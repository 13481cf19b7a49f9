/*
 * Runs a login screen where the user signs in with a phone number and an SMS code, or switches to
 * account login, WeChat authorization through UMShareAPI, or web pages for help and agreements.
 * Clicks arrive in widgetClick, which checks the agreement checkbox and the inputs before starting
 * a request. The OkHttp calls (getCode, doLoginByCode, doLoginByAccount) answer on a background
 * thread and pass parsed beans to LoginHandler as Message objects, so the UI updates and the
 * success path run on the main thread. Third-party login uses RxJava Observables that deliver on
 * the main thread and may go through ThirdLoginBindAct, whose result comes back through
 * onActivityResult. A 60-second CountDownTimer locks the get-code button after a code is sent.
 */
package com.norsalia.users.activitys;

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
import com.norsalia.users.beans.RefreshUserInfo;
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

public class LoginByCodeAct extends BaseActivity {
    @BindView(R.id.phoneET)
    EditText phoneEt;
    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.agree_cb)
    CheckBox agreeCb;
    @BindView(R.id.cityName)
    TextView cityName;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.account_login_tv)
    TextView accountLoginTv;
    @BindView(R.id.wechat_login_tv)
    TextView wechatLoginTv;
    @BindView(R.id.cannot_receive_code_tv)
    TextView cannotReceiveCodeTv;
    @BindView(R.id.clear_account_iv)
    ImageView clearAccountIv;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.clear_code_iv)
    ImageView clearCodeIv;
    @BindView(R.id.xieyi_tv)
    TextView xieyiTv;
    @BindView(R.id.yszc_tv)
    TextView yszcTv;

    /**
     * Phone number and code are copied from the inputs at click time; doLoginByCode and its
     * callback read these fields, not the views.
     */
    private String phoneStr;
    private String code;
    /**
     * Created by startTimer only when null and set back to null by cancelTimer, so each finished
     * countdown leads to a fresh instance.
     */
    private MyCountDownTimer timer;
    /**
     * 60 * 1000 = 60000 ms in total; with INTERVAL at 1000 ms the button text counts down about
     * once per second.
     */
    private final long TIME = 60 * 1000;   //倒计时总时间
    private final long INTERVAL = 1000;     //倒计时间隔
    /**
     * Read from the launching Bundle. A value of 1 makes right_tv just finish this screen, and any
     * other value sends the user to the main tab. It is also passed unchanged to LoginAct.
     */
    private int flag = 0;

    @Override
    public void initParms(Bundle parms) {
        // A missing key gives 0, the same as the field default.
        flag = parms.getInt("flag", 0);
    }

    @Override
    public int getLayout() {
        // The @BindView ids declared above are looked up in this layout.
        return R.layout.act_wechat;
    }

    @Override
    public void initView(View view) {
        setTransBar();
        backTv.setText(getString(R.string.cancel_text));
        // Hides the back arrow, shows a cancel text in its place, and shows right_tv with the
        // go_look label.
        rightTv.setVisibility(View.VISIBLE);
        backIv.setVisibility(View.GONE);
        rightTv.setText(getString(R.string.go_look));
        cityName.setText(getString(R.string.app_name));

        // Each of these views uses this activity as its click listener; widgetClick then handles
        // the click by switching on the view id.
        backTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        getCodeTv.setOnClickListener(this);
        accountLoginTv.setOnClickListener(this);
        wechatLoginTv.setOnClickListener(this);
        cannotReceiveCodeTv.setOnClickListener(this);
        yszcTv.setOnClickListener(this);
        xieyiTv.setOnClickListener(this);

        initListener();

        // Defaults to true when nothing is stored, so on a first launch the agreement box is
        // already ticked.
        isFirstLogin = (boolean) SPreUtils.getParam(mContext, "isfirst_login", true);//用户是否首次登录
        if(isFirstLogin){
            agreeCb.setChecked(true);
        }else{
            agreeCb.setChecked(false);
        }
    }

    private void initListener() {
        // Both watchers apply the same rule: loginBtn is enabled only while both the phone and the
        // code are non-empty. Each watcher checks its own new text together with the other field's
        // current text.
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(codeEt.getText().toString())) {
                    loginBtn.setEnabled(true);
                } else {
                    loginBtn.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(phoneEt.getText().toString())) {
                    loginBtn.setEnabled(true);
                } else {
                    loginBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        setWhiteBar();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                finish();
                closeSoftKeybord();
                break;
            case R.id.right_tv:
                if (flag == 1) {
                    finish();
                } else {
                    // Asks the main screen through EventBus to switch tabs, then closes every
                    // activity except the main one.
                    EventBus.getDefault().post(new EventToMainTab());
                    removeALLActivityWithoutMain();
                }
                break;
            case R.id.account_login_tv:
                // Passes flag on so that LoginAct keeps the same right-button behaviour. Finishing
                // this screen means the two login screens replace each other instead of stacking.
                Bundle parms = new Bundle();
                parms.putInt("flag", flag);
                startActivity(LoginAct.class, parms);
                finish();
                break;
            case R.id.get_code_tv://获取验证码
                // The agreement is checked before the phone field, so an empty phone with the box
                // unticked shows only the agreement toast.
                if (agreeCb.isChecked()) {
                    phoneStr = phoneEt.getText().toString();
                    if (!TextUtils.isEmpty(phoneStr)) {
                        getCode();
                    } else {
                        toast(R.string.input_phone_number);
                    }
                } else {
                    toast("请勾选用户协议");
                }
                break;
            case R.id.login_btn:
                code = codeEt.getText().toString();
                phoneStr = phoneEt.getText().toString();
                // Only the code is tested here, not the phone. The text watchers keep loginBtn
                // disabled while the phone field is empty.
                if (!TextUtils.isEmpty(code)) {
                    if (agreeCb.isChecked()) {
                        //请求接口
                        doLoginByCode();
                    } else {
                        // Hides the keyboard of the window that has focus before showing the
                        // agreement toast.
                        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        im.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        toast("请勾选用户协议");
                    }

                } else {
                    toast(R.string.input_code_number);
                }
                break;
            case R.id.cannot_receive_code_tv:
                // Each WebViewAct launch passes a title, a url, an empty sharePic and isShowShare
                // set to false; across these three cases only the title and url differ.
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.cannot_receive_title));
                bundle.putString("sharePic", "");
                bundle.putString("url", ContactUtils.getSmsHelpUrl());
                bundle.putBoolean("isShowShare", false);
                startActivity(WebViewAct.class, bundle);
                break;
            case R.id.xieyi_tv:
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", getString(R.string.user_xieyi));
                bundle1.putString("sharePic", "");
                bundle1.putString("url", ContactUtils.getProtocolWapUrl());
                bundle1.putBoolean("isShowShare", false);
                startActivity(WebViewAct.class, bundle1);
                break;
            case R.id.yszc_tv:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "隐私政策");
                bundle2.putString("sharePic", "");
                bundle2.putString("url", ContactUtils.getYszcUrl());
                bundle2.putBoolean("isShowShare", false);
                startActivity(WebViewAct.class, bundle2);
                break;
            case R.id.wechat_login_tv:
                if (agreeCb.isChecked()) {
                    // getPlatformInfo runs the WeChat authorization. onActivityResult forwards
                    // activity results to UMShareAPI for this flow, and onComplete passes the
                    // returned profile map to checkIsBindAccount.
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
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
                    toast("请勾选用户协议");
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // typeSign is an Integer while the other values are Strings, so this map is typed Object
        // and sent through doPostWithObject, unlike the String-only maps of the login calls.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phoneStr);
        params.put("type", "8");
        params.put("typeSign", 1);
        params.put("source", "1");
        OkHttpUtils.getInstance().doPostWithObject("https://write.api.example/write_interface/cmd/", "sms", "sendSms", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // This runs on an OkHttp thread, so it only posts 10001; LoginHandler turns that
                // into the bad_network toast on the main thread.
                mHandler.sendEmptyMessage(10001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        // The bean travels in msg.obj, and its result code is checked later in
                        // handleMessage, not here.
                        GetCodeBean bean = JSON.parseObject(json, GetCodeBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = GET_CODE_SUCCESS;
                        msg.obj = bean;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(10001);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * These are Message.what codes for LoginHandler; network failures use the literal 10001
     * instead.
     */
    private static final int GET_CODE_SUCCESS = 1;
    private static final int REGISTER_SUCCESS = 2;
    private static final int LOGIN_SUCCESS = 3;
    private static final int LOGIN_FAIL = 4;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Built as a field initializer while the activity is constructed on the main thread, so the
     * handler binds to the main Looper and handleMessage runs there.
     */
    private LoginHandler mHandler = new LoginHandler(this);
    /**
     * Request code for ThirdLoginBindAct, matched in onActivityResult.
     */
    private static final int REQUEST_BIND_ACCOUNT = 5;

    /**
     * The class is static and holds the activity through a WeakReference, so queued messages do
     * not keep a finished activity strongly reachable.
     */
    private static class LoginHandler extends Handler {
        WeakReference<LoginByCodeAct> mLoginAct;

        LoginHandler(LoginByCodeAct act) {
            mLoginAct = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10001:
                    // Also hides the loading view that doLoginByAccount shows before its request.
                    mLoginAct.get().toast(R.string.bad_network);
                    mLoginAct.get().hideLoading();
                    break;
                case GET_CODE_SUCCESS:
                    GetCodeBean bean = (GetCodeBean) msg.obj;
                    // A result code of "0" means the SMS was accepted, and only then does the
                    // countdown start. Otherwise the server's resultdesc is shown and the button
                    // stays usable.
                    if ("0".equals(bean.getResultcode())) {
                        mLoginAct.get().toast(R.string.send_code_success);
                        mLoginAct.get().startTimer();
                    } else {
                        mLoginAct.get().toast(bean.getResultdesc());
                    }
                    break;
                case REGISTER_SUCCESS:
                    ResultBean resultBean = (ResultBean) msg.obj;
                    if ("0".equals(resultBean.getResultcode())) {
                        // Calls doLoginByCode again, which reads phoneStr and code from the fields
                        // set by the last login click.
                        mLoginAct.get().doLoginByCode();
                    } else {
                        mLoginAct.get().toast(resultBean.getResultdesc());
                    }
                    break;
                case LOGIN_SUCCESS:
                    LoginResultBean result_bean = (LoginResultBean) msg.obj;
                    // Code login and account login share this path. On "0" the userKey is stored
                    // in ContactUtils, RefreshUserInfo is posted, and the push alias is set to the
                    // userKey. The account and the password returned by the server are saved only
                    // if both are non-empty.
                    if ("0".equals(result_bean.getResultcode())) {
                        mLoginAct.get().toast(R.string.login_success);
                        Bundle data = msg.getData();
                        ContactUtils.USERKEY = result_bean.getResult().getUserKey();
                        EventBus.getDefault().post(new RefreshUserInfo());
                        String account = data.getString("account");
                        // The password comes from the response, not from the Bundle; doLoginByCode
                        // puts only the account there.
                        String pass = result_bean.getResult().getPassword();
                        JPushInterface.setAlias(mLoginAct.get(), 1, ContactUtils.USERKEY);
                        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pass)) {
                            mLoginAct.get().saveAccountAndPass(account, pass);
                        }
                        // Result code 6 goes back to whichever screen started this one for a
                        // result.
                        mLoginAct.get().setResult(6);
                        mLoginAct.get().finish();
                        // Sets TaoBaoFirstFragment.openOne back to 0 before the main-tab switch is
                        // posted.
                        TaoBaoFirstFragment.openOne = 0;
                        EventBus.getDefault().post(new EventToMainTab());

                        //是粉丝则进入邀请码页面
                        if (TextUtils.equals("0", ContactUtils.isAndroidTbkAudit) && result_bean.getResult().getIsFans() != null && TextUtils.equals("1", result_bean.getResult().getIsFans())) {
                            mLoginAct.get().startActivity(YaoQingCodeAct.class);
                        }
                    } else {
                        // On a non-zero code the loading view is hidden and the server message is
                        // shown; the success branch finishes the activity instead.
                        mLoginAct.get().hideLoading();
                        mLoginAct.get().toast(result_bean.getResultdesc());
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to UMShareAPI first, whatever the request code, so the WeChat
        // authorization started in widgetClick can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_BIND_ACCOUNT:
                    // Passes false for isNeedMd5, so the stored password string is sent unchanged;
                    // if nothing is stored, empty strings are sent.
                    doLoginByAccount((String) SPreUtils.getParam(LoginByCodeAct.this, ACCOUNT_KEY, ""), (String) SPreUtils.getParam(LoginByCodeAct.this, PASSWORD_KEY, ""), false);
                    break;
            }
        }
    }


    /**
     * 判断是否安装了微信
     *
     * @return true 为已安装
     */
    private boolean isWeChatInstalled() {
        // Scans every installed package for this exact package name; a null list counts as not
        // installed.
        List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo info : packageInfos) {
                if ("com.tencent.mm".equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检测是否绑定账号
     *
     * @param authLogin
     * @param result
     */
    private void checkIsBindAccount(AuthLogin authLogin, Map<String, String> result) {
        Map<String, Object> params = new HashMap<>(15);
        // openId joins uid and openid from the auth map with a comma. For example, uid "u1" and
        // openid "o1" give "u1,o1", and a missing value appears as the text null.
        params.put("way", authLogin.getWay());
        String uid = result.get("uid");
        params.put("openId", uid + "," + result.get("openid"));
        Observable.create(new GeneralOnSubscribe<>("https://write.api.example/write_interface/cmd/",
                "login", "queryAccountIsExist", params,
                Object.class)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeneralResultBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is tracked and the loading view shown as soon as the
                        // request is subscribed, before any result arrives.
                        disposables.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(GeneralResultBean<Object> value) {
                        // Any successful reply moves on to authLogin with the same auth map; the
                        // reply body is not read.
                        authLogin(authLogin, result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        if (e instanceof InterfaceFailException) {
                            String message = e.getMessage();
                            toast(e.getMessage());
                            // Only this exact server message opens the binding screen; any other
                            // interface failure just shows its message.
                            if (message.equals("请先绑定手机号")) {
                                Bundle params = new Bundle();
                                params.putInt("way", authLogin.getWay());
                                params.putString("openId", uid);
                                params.putString("name", result.get("name"));
                                // A gender equal to the literal compared here maps to "1", and
                                // anything else, including a missing value, maps to "2"; authLogin
                                // uses the same rule.
                                params.putString("sex", "男".equals(result.get("gender")) ? "1" : "2");
                                params.putString("headPortrait", result.get("iconurl"));
                                params.putString("deviceNo", Tools.getDeviceId(LoginByCodeAct.this));

                                Bundle bundle = new Bundle();
                                // The auth data is nested as a Bundle under authData next to
                                // jumpType 2. The bind screen's RESULT_OK comes back through
                                // onActivityResult.
                                bundle.putInt("jumpType", 2);
                                bundle.putBundle("authData", params);
                                startActivityForResult(ThirdLoginBindAct.class, bundle, REQUEST_BIND_ACCOUNT);
                            }
                        } else {
                            toast("授权登录失败");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // hideLoading is called in both onComplete and onError, because the stream
                        // ends through one of them.
                        hideLoading();
                    }
                });
    }

    private static final String ACCOUNT_KEY = "account";
    private static final String PASSWORD_KEY = "password";
    private boolean isFirstLogin = true;

    /**
     * 第三方登录
     *
     * @param authLogin
     * @param result
     */
    private void authLogin(AuthLogin authLogin, Map<String, String> result) {
        Map<String, Object> params = new HashMap<>(15);
        params.put("way", authLogin.getWay());
        String uid = result.get("uid");
        // Unlike in checkIsBindAccount, openId here is the uid alone.
        params.put("openId", uid);
        params.put("name", result.get("name"));
        params.put("sex", "男".equals(result.get("gender")) ? "1" : "2");
        params.put("headPortrait", result.get("iconurl"));
        params.put("deviceNo", Tools.getDeviceId(this));
        Observable.create(new GeneralOnSubscribe<>("https://write.api.example/write_interface/cmd/",
                "login", "ThirdLogin", params,
                AuthLoginResult.class)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GeneralResultBean<AuthLoginResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(GeneralResultBean<AuthLoginResult> value) {
                        // The new userKey is set before RefreshUserInfo is posted.
                        ContactUtils.USERKEY = value.getResult().getUserKey();
                        EventBus.getDefault().post(new RefreshUserInfo());

                        // Saves the uid under the preference key for the platform used; other
                        // AuthLogin values save nothing.
                        switch (authLogin) {
                            case QQ:
                                SPreUtils.setParam(getApplicationContext(), SPreUtils.QQ_WAY, uid);
                                break;
                            case WECHAT:
                                SPreUtils.setParam(getApplicationContext(), SPreUtils.WECHAT_WAY, uid);
                                break;

                        }
                        // A non-empty account means the login is done, so the screen closes with
                        // RESULT_OK. An empty account sends the user to ThirdLoginBindAct, this
                        // time with only jumpType and no authData.
                        if (!TextUtils.isEmpty(value.getResult().getAccount())) {
                            toast(R.string.login_success);
                            setResult(RESULT_OK);
                            finish();
                            //判断是否跳邀请码页面
                            if (TextUtils.equals("0", ContactUtils.isAndroidTbkAudit) && value.getResult().getIsFans() != null && TextUtils.equals("1", value.getResult().getIsFans())) {
                                startActivity(YaoQingCodeAct.class);
                            }
                        } else {

                            Bundle params = new Bundle();
                            params.putInt("jumpType", 2);
                            startActivityForResult(ThirdLoginBindAct.class, params, REQUEST_BIND_ACCOUNT);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        if (e instanceof InterfaceFailException) {
                            toast(e.getMessage());
                        } else {
                            toast("授权登录失败");
                        }
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    private void doLoginByAccount(String account, String pass, boolean isNeedMd5) {
        Map<String, String> params = new HashMap<>();
        String finalAccount = account;
        params.put("account", account);
        // isNeedMd5 decides whether the password is hashed here or sent exactly as the caller gave
        // it.
        pass = isNeedMd5 ? Tools.md5(pass) : pass;
        params.put("password", pass);
        params.put("deviceNo", (String) SPreUtils.getParam(getApplicationContext(), "device_no", ""));
        // The loading view stays up until LoginHandler hides it on a failure code or a non-zero
        // result, or until the activity finishes on success.
        showLoading();
        // pass is reassigned above, so the anonymous Callback cannot capture it; password is an
        // effectively final copy, and finalAccount does the same for account.
        String password = pass;
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "login", "userAppLogin", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(10001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    LoginResultBean loginResultBean = JSON.parseObject(json, LoginResultBean.class);
                    Message msg = mHandler.obtainMessage();
                    msg.what = LOGIN_SUCCESS;
                    msg.obj = loginResultBean;
                    Bundle bundle = new Bundle();
                    bundle.putString("account", finalAccount);
                    bundle.putString("password", password);
                    msg.setData(bundle);
                    msg.sendToTarget();
                } else {
                    mHandler.sendEmptyMessage(10001);
                }
            }
        });
    }

    /**
     * 倒计时60秒
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder; for example, 42700 ms left shows "42s".
            long second = millisUntilFinished / 1000;
            getCodeTv.setText(second + "s");
            // Applies the disabled look again on each tick; startTimer has already set it before
            // the first tick.
            getCodeTv.setEnabled(false);
            getCodeTv.setTextColor(ContextCompat.getColor(LoginByCodeAct.this, R.color.color_999999));
        }

        @Override
        public void onFinish() {
            getCodeTv.setText("获取验证码");
            getCodeTv.setEnabled(true);
            getCodeTv.setTextColor(ContextCompat.getColor(LoginByCodeAct.this, R.color.color_34AEFF));
            // Sets the timer field to null so the next startTimer creates a new instance instead
            // of reusing this one.
            cancelTimer();
        }
    }

    private void startTimer() {
        // Disables and greys the button at once, before the timer's first tick arrives.
        getCodeTv.setEnabled(false);
        getCodeTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        if (timer == null) {
            timer = new MyCountDownTimer(TIME, INTERVAL);
        }
        timer.start();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 关闭软件盘
     */
    private void closeSoftKeybord() {
        // Uses the decor view's window token, so the keyboard is hidden whichever view holds
        // focus.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 登录
     */
    private void doLoginByCode() {
        Map<String, String> params = new HashMap<>();
        // Sends the values captured at the last login click, plus the stored device number and
        // ContactUtils.OPPO_REGISTERID.
        params.put("account", phoneStr);
        params.put("code", code);
        params.put("deviceNo", (String) SPreUtils.getParam(getApplicationContext(), "device_no", ""));
        params.put("opRegId", ContactUtils.OPPO_REGISTERID);
        OkHttpUtils.getInstance().doPost("https://write.api.example/write_interface/cmd/", "login", "userAppLoginByCode", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure, a non-2xx status and an empty body each send LOGIN_FAIL.
                mHandler.sendEmptyMessage(LOGIN_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    // An empty body is caught here, so JSON.parseObject only ever receives
                    // non-empty text.
                    if (!TextUtils.isEmpty(json)) {
                        LoginResultBean loginResultBean = JSON.parseObject(json, LoginResultBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = LOGIN_SUCCESS;
                        msg.obj = loginResultBean;
                        Bundle bundle = new Bundle();
                        // phoneStr is read from the field at the moment the response arrives.
                        bundle.putString("account", phoneStr);
                        msg.setData(bundle);
                        msg.sendToTarget();
                    } else {
                        mHandler.sendEmptyMessage(LOGIN_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(LOGIN_FAIL);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field to its view; until this runs, those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks do not keep updating getCodeTv after the activity
        // is destroyed.
        cancelTimer();
    }

    /**
     * Writes both values under ACCOUNT_KEY and PASSWORD_KEY, the keys that onActivityResult reads
     * back for the login after binding.
     */
    public void saveAccountAndPass(String account, String password) {
        SPreUtils.setParam(getApplicationContext(), ACCOUNT_KEY, account);
        SPreUtils.setParam(getApplicationContext(), PASSWORD_KEY, password);
    }
}
