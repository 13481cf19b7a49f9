/*
 * Verifies a phone number with an SMS code to finish a third-party login. initParms reads the
 * phone number and the auth data bundle from the arguments, and initData wires the clicks and
 * focuses the code field. Tapping the get-code view posts a sendSms request whose OkHttp callback
 * hands its outcome to mHandler; a "0" result starts a 60-second countdown that keeps the view
 * disabled. The confirm button is enabled only while the field has text, and it sends the code
 * with the auth data through an Rx observable, passing the isFans flag to sendClick when the
 * result has an account.
 */
package com.norsalia.users.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AuthLoginResult;
import com.norsalia.users.beans.GeneralResultBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.exception.InterfaceFailException;
import com.norsalia.users.net.GeneralOnSubscribe;
import com.norsalia.users.net.OkHttpUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ThirdLoginCodeFragment extends BaseFragment {

    /**
     * Message codes that carry the sendSms outcome from the network callback to mHandler.
     */
    private static final int GET_SMSCODE_SUCCESS = 0;
    private static final int GET_SMSCODE_FAIL = 1;
    /**
     * Countdown length and tick, both in milliseconds: 60 ticks of one second each.
     */
    private final long TIME = 60 * 1000;
    private final long INTERVAL = 1000;
    /**
     * Created on the first startTimer and set back to null by cancelTimer, so the next countdown
     * after one ends builds a new instance.
     */
    private MyCountDownTimer timer;
    /**
     * 提示
     */
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_fg)
    View titleFg;
    /**
     * 短信验证码
     */
    @BindView(R.id.code_et)
    EditText codeEt;
    /**
     * 获取短信|重发
     */
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    /**
     * 清空验证码
     */
    @BindView(R.id.clear_code_iv)
    ImageView clearCodeIv;
    /**
     * 确定按钮
     */
    @BindView(R.id.sure_btn)
    Button sureBtn;
    /**
     * Raw number from the arguments, sent as-is by getCheckCode and as account by authLogin; it
     * becomes null if the argument is absent, and the checks use TextUtils.isEmpty, which treats
     * null as empty.
     */
    private String phoneStr = "";
    Unbinder unbinder;
    /**
     * 第三方授权数据
     */
    private Bundle authDataBundle = null;
    /**
     * Holds the login subscription so onDestroyView can dispose of it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Bound to the looper of the thread that constructs the fragment, so the OkHttp callbacks can
     * post here instead of touching views themselves.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_SMSCODE_SUCCESS:
                    hideLoading();
                    ResultBean resultBean = (ResultBean) msg.obj;
                    // Only result code "0" counts as sent, and only then does the countdown start.
                    if ("0".equals(resultBean.getResultcode())) {
                        toast(R.string.send_code_success);
                        startTimer();
                    }else if("0003".equals(resultBean.getResultcode())){
                        // Sends the same request again with a non-empty flag, which makes
                        // getCheckCode add isUntying=1; the reply comes back through this same
                        // switch.
                        getCheckCode("1");
                    } else {
                        // Any other code shows the server's own description.
                        toast(resultBean.getResultdesc());
                    }
                    break;
                // A network error, a non-2xx status or an empty body all end here.
                case GET_SMSCODE_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    protected void initData() {
        backIv.setOnClickListener(this);
        titleTv.setText(R.string.third_login);
        getCodeTv.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        clearCodeIv.setOnClickListener(this);
        // Also attaches the text watcher that keeps the confirm button disabled until the field
        // has text.
        initEditText();
    }

    @Override
    public void initParms(Bundle parms) {
        Bundle bundle = getArguments();
        // Arguments are required: phone_number here and the authData bundle that authLogin reads
        // later.
        phoneStr = bundle.getString("phone_number");
        authDataBundle = bundle.getBundle("authData");
        if (!TextUtils.isEmpty(phoneStr)) {
            // Only an 11-character number gets the masked tip, for example 12345678901 becomes
            // 123****8901: the first three characters, four stars, then everything from index 7
            // on.
            if (phoneStr.length() == 11) {
                String prePhone = "";
                prePhone = phoneStr.substring(0, 3) + "****" + phoneStr.substring(7, phoneStr.length());
                tipTv.setText("请输入验证码，以验证手机 " + prePhone);
            }
        }
    }

    /**
     * 获取焦点，弹出软键盘
     */
    private void initEditText() {
        codeEt.setFocusable(true);
        codeEt.setFocusableInTouchMode(true);
        codeEt.requestFocus();
        // Toggles the soft keyboard 200 ms later on a java.util.Timer thread rather than straight
        // after requesting focus.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text enables the button; no length or digit check is made here.
                if (editable.length() > 0) {
                    sureBtn.setBackgroundResource(R.drawable.shape_btn_focus_bg);
                    sureBtn.setEnabled(true);
                } else {
                    sureBtn.setBackgroundResource(R.drawable.shape_btn_noclick_bg);
                    sureBtn.setEnabled(false);
                }
            }
        });
    }

    /**
     * Disables and greys the get-code view; an existing timer is reused and start() runs it again
     * from the full 60 seconds.
     */
    private void startTimer() {
        getCodeTv.setEnabled(false);
        getCodeTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
        if (timer == null) {
            timer = new MyCountDownTimer(TIME, INTERVAL);
        }
        timer.start();
    }

    /**
     * Stops the countdown and drops the instance; with no timer it does nothing.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Sends fixed type, typeSign and source values; a null or empty flag leaves isUntying out, and
     * any other value adds isUntying=1 whatever its content.
     */
    private void getCheckCode(final String untyingFlag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phoneStr);
        params.put("type", "9");
        params.put("typeSign", "1");
        params.put("source", "1");
        if (!TextUtils.isEmpty(untyingFlag)) {
            params.put("isUntying", "1");
        }
        // This callback runs on an OkHttp worker thread, so each outcome is handed to mHandler as
        // a message.
        OkHttpUtils.getInstance().doPost("https://write.server.example/write_interface/cmd/", "sms", "sendSms", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(GET_SMSCODE_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String resultStr = response.body().string();
                    if (!TextUtils.isEmpty(resultStr)) {
                        ResultBean resultBean = JSON.parseObject(resultStr, ResultBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = GET_SMSCODE_SUCCESS;
                        msg.obj = resultBean;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(GET_SMSCODE_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(GET_SMSCODE_FAIL);
                }

            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv://返回键
                getActivity().finish();
                break;
            case R.id.get_code_tv://获取短信|重发
                // Same 11-character rule as the tip in initParms; the empty flag leaves isUntying
                // out of the first request.
                if (!TextUtils.isEmpty(phoneStr) && phoneStr.length() == 11) {
                    getCheckCode("");
                } else {
                    toast(getResources().getString(R.string.input_correct_phone));
                }
                break;
            case R.id.sure_btn://确定
                // Sends whatever the field holds; the text watcher is what keeps this button
                // disabled while the field is empty.
                authLogin(codeEt.getText().toString());
                break;
        }
    }

    /**
     * Counts down the resend wait, relabelling the get-code view on each tick and enabling it
     * again at the end.
     */
    public class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture  倒计时总时间(如60S，120s等)
         * @param countDownInterval 渐变时间(每次倒计1s)
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so the first tick, a few ms under 60 000, shows 59s.
            long t = millisUntilFinished / 1000;//转换成秒
            getCodeTv.setText(t + "s后重新发送");
            getCodeTv.setEnabled(false);
            getCodeTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
        }

        @Override
        public void onFinish() {
            getCodeTv.setText("获取验证码");
            getCodeTv.setEnabled(true);
            getCodeTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_34AEFF));
            // Drops the finished timer so the next startTimer creates a new one.
            cancelTimer();
        }
    }
    /**
     * Combines openId, name, sex, headPortrait and deviceNo from the auth bundle with the typed
     * code and the phone number as account, then runs GeneralOnSubscribe on the io scheduler and
     * delivers its result on the main thread.
     */
    private void authLogin(String smsCode) {
        HashMap<String,String> params = new HashMap<>(15);
        params.put("way","2");
        String uid = authDataBundle.getString("openId");
        params.put("openId",uid);
        String name = authDataBundle.getString("name");
        // A missing or empty name is replaced by a random 7-character one from getItemID.
        if(!TextUtils.isEmpty(name)){
            params.put("name",authDataBundle.getString("name"));
        }else{
            //昵称为空，随机生成
            params.put("name",getItemID(7));
        }
        params.put("sex",authDataBundle.getString("sex"));
        params.put("headPortrait",authDataBundle.getString("headPortrait"));
        params.put("deviceNo",authDataBundle.getString("deviceNo"));
        params.put("smsCode",smsCode);
        params.put("account",phoneStr);
        params.put("opRegId",ContactUtils.OPPO_REGISTERID);
        Observable<GeneralResultBean<AuthLoginResult>> authObservable = Observable.create(new GeneralOnSubscribe<>("https://write.server.example/write_interface/cmd/","login","ThirdLogin",params, AuthLoginResult.class));
        authObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<GeneralResultBean<AuthLoginResult>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the disposable lets onDestroyView cancel a login that is still
                // running.
                disposables.add(d);
                showLoading();
            }

            @Override
            public void onNext(GeneralResultBean<AuthLoginResult> bean) {
                // The user key and openId are stored before the account check, so both are kept
                // even when no account comes back.
                ContactUtils.USERKEY = bean.getResult().getUserKey();
                SPreUtils.setParam(mContext,SPreUtils.WECHAT_WAY,uid);
                if(!TextUtils.isEmpty(bean.getResult().getAccount())){
                    toast(R.string.login_success);
                    Bundle bundle = new Bundle();
                    bundle.putString("isFans",bean.getResult().getIsFans());
                    // Passes the isFans flag to sendClick with event code 17.
                    sendClick(17,bundle);
                }else{
                    toast(bean.getResultdesc());
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                // An InterfaceFailException has its message shown as-is; any other error shows a
                // generic failure text.
                if(e instanceof InterfaceFailException){
                    toast(e.getMessage());
                }else{
                    toast("授权登录失败");
                }
            }

            @Override
            public void onComplete() {
                // The loading indicator is hidden only here and in onError, after onNext has run.
                hideLoading();
            }
        });
    }
    /**
     * Builds len characters, each a digit 0-9 or a letter with even odds; a letter starts from 65
     * ('A') or 97 ('a') with even odds and adds 0-25, so len 7 might give "a3Kz9Q1".
     */
    private static String getItemID(int len) {
        Random ran = new Random();
        String type = null;
        String str = "";
        for (int i = 0; i < len; i++) {
            int rand = ran.nextInt(2);
            if (rand % 2 == 0) {
                type = "num";
            } else {
                type = "char";
            }
            // 判断是字母还是数字
            if ("char".equalsIgnoreCase(type)) {
                // 随机大写或小写字母
                int choice = ran.nextInt(2) % 2 == 0 ? 65 : 97;

                str += (char) (choice + ran.nextInt(26));

            } else if ("num".equalsIgnoreCase(type)) {
                str += String.valueOf(ran.nextInt(10));
            }
        }
        return str;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view built by BaseFragment; the Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views, disposes of any pending login and stops the countdown whose ticks
        // write to getCodeTv.
        unbinder.unbind();
        disposables.clear();
        cancelTimer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_third_code;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }
}
