/*
 * Lets the user replace their account phone number by entering a new number, requesting an SMS
 * code and then submitting both. Clicks arrive in widgetClick, and the network calls return on
 * OkHttp callbacks. Each callback posts a Message to mHandler, which does all the view work. A
 * successful code request starts a 60-second countdown that disables the code button. A successful
 * change finishes this screen and calls removeActivity for ChangePhoneAct and CheckPhoneAct. The
 * text watchers enable the commit button only while both fields hold text.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.GetCodeBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class NewPhoneAct extends BaseActivity {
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
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.clear_account_iv)
    ImageView clearAccountIv;
    @BindView(R.id.stub_icon)
    ImageView stubIcon;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.clear_code_iv)
    ImageView clearCodeIv;
    @BindView(R.id.commit_btn)
    Button commitBtn;

    /**
     * The countdown lasts TIME = 60 * 1000 = 60000 ms and ticks every INTERVAL = 1000 ms, so the
     * code button stays disabled for about a minute after a successful request.
     */
    private final long TIME = 60 * 1000;
    private final long INTERVAL = 1000;
    /**
     * These are message codes for mHandler. Code-request failures use the literal 10001, which the
     * handler treats the same as CHANGE_PHONE_FAIL.
     */
    private static final int GET_CODE_SUCCESS = 1;

    private static final int CHANGE_PHONE_SUCCESS = 4;
    private static final int CHANGE_PHONE_FAIL = 5;

    /**
     * Created lazily in startTimer and set back to null by cancelTimer, so each later code request
     * normally builds a fresh timer.
     */
    private MyCountDownTimer timer;

    /**
     * Holds only a weak reference to this activity, so queued messages do not keep a finished
     * activity alive.
     */
    private LoginHandler mHandler = new LoginHandler(this);

    /**
     * Set from phoneEt on each click; getCode reads this field instead of taking a parameter.
     */
    private String phoneStr;
    private String codeStr;

    @Override
    public int getLayout() {
        return R.layout.act_new_phone;
    }

    @Override
    public void initParms(Bundle params) {

    }

    @Override
    public void initView(View view) {
        backIv.setOnClickListener(this);
        rightTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.new_phone);
        backTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        getCodeTv.setOnClickListener(this);

        initListener();
    }


    @Override
    public void doBusiness(Context mContext) {

    }

    private void initListener() {
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button state depends on both fields, so each watcher checks its own new text
                // together with the other field's current text.
                if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(codeEt.getText().toString())) {
                    commitBtn.setEnabled(false);
                } else {
                    commitBtn.setEnabled(true);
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
                // Same check as the phone watcher, but this watcher also switches the button text
                // between the grey 999999 colour and the darker 333333 colour.
                if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(phoneEt.getText().toString())) {
                    commitBtn.setEnabled(false);
                    commitBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));

                } else {
                    commitBtn.setEnabled(true);
                    commitBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;

            case R.id.get_code_tv:
                phoneStr = phoneEt.getText().toString();
                // An empty number only shows a prompt, and no request is sent.
                if (!TextUtils.isEmpty(phoneStr)) {
                    getCode();
                } else {
                    toast(R.string.input_phone_number);
                }
                break;

            // There is no emptiness check here; this step relies on the text watchers keeping the
            // button disabled unless both fields hold text.
            case R.id.commit_btn:
                phoneStr = phoneEt.getText().toString();
                codeStr = codeEt.getText().toString();
                changeUserInfo(phoneStr, codeStr);
                break;

        }
    }


    /**
     * Posts type "5" with the new account and the code. Every outcome goes to mHandler, which
     * hides the loading shown here on failure or a non-zero result code.
     */
    public void changeUserInfo(String phone, String code) {
        // On success with result code "0" the loading indicator is left up, because the activity
        // finishes.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("type", "5");
        params.put("newAccount", phone);
        params.put("code", code);
        // The callback runs off the main thread, so it only builds messages and never touches
        // views directly.
        OkHttpUtils.getInstance().doPost("https://api.example/cmd/", "wuseraccount", "updateAccountByUserKey", params,
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(CHANGE_PHONE_FAIL);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            Message msg = mHandler.obtainMessage();
                            // The body is read and parsed on the callback thread, and the
                            // ResultBean travels to the handler in msg.obj.
                            ResultBean bean = JSON.parseObject(response.body().string(), ResultBean.class);
                            msg.what = CHANGE_PHONE_SUCCESS;
                            msg.obj = bean;
                            msg.sendToTarget();
                        } else {
                            mHandler.sendEmptyMessage(CHANGE_PHONE_FAIL);
                        }
                    }
                });
    }

    /**
     * Declared static so it holds no implicit reference to the activity; every case reaches the
     * activity through mChangeAct.get().
     */
    private static class LoginHandler extends Handler {

        WeakReference<NewPhoneAct> mChangeAct;

        LoginHandler(NewPhoneAct act) {
            mChangeAct = new WeakReference<>(act);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CHANGE_PHONE_FAIL:
                // Failures of both requests end here, showing the same network-error toast and
                // hiding the loading indicator.
                case 10001:
                    mChangeAct.get().toast(R.string.bad_network);
                    mChangeAct.get().hideLoading();
                    break;

                case CHANGE_PHONE_SUCCESS:
                    ResultBean bean = (ResultBean) msg.obj;
                    // Result code "0" means the change went through: the server's text is shown,
                    // this screen finishes, and the two earlier phone screens are removed.
                    if ("0".equals(bean.getResultcode())) {
                        mChangeAct.get().toast(bean.getResultdesc());
                        mChangeAct.get().finish();
                        mChangeAct.get().removeActivity(ChangePhoneAct.class);
                        mChangeAct.get().removeActivity(CheckPhoneAct.class);

                    } else {
                        mChangeAct.get().toast(bean.getResultdesc());
                        mChangeAct.get().hideLoading();
                    }
                    break;

                case GET_CODE_SUCCESS:
                    GetCodeBean codeBean = (GetCodeBean) msg.obj;
                    // Only a "0" result starts the countdown; otherwise the server's description
                    // is shown and the code button stays enabled.
                    if ("0".equals(codeBean.getResultcode())) {
                        mChangeAct.get().toast(R.string.send_code_success);
                        mChangeAct.get().startTimer();
                    } else {
                        mChangeAct.get().toast(codeBean.getResultdesc());
                    }
                    break;

            }

        }
    }

    /**
     * Callers must set phoneStr first, as widgetClick does before calling this.
     */
    private void getCode() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phoneStr);
        map.put("type", "3");
        map.put("typeSign", 1);
        map.put("source", "1");
        OkHttpUtils.getInstance().doPostWithObject("https://api.example/cmd/", "sms", "sendSms",
                map, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mHandler.sendEmptyMessage(10001);

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // If reading the body throws, the exception is only printed and no message
                        // reaches the handler.
                        try {
                            if (response.isSuccessful()) {
                                GetCodeBean bean = JSON.parseObject(response.body().string(), GetCodeBean.class);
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

    private void startTimer() {
        // Disables the button at once, so it cannot be tapped again before the first tick.
        getCodeTv.setEnabled(false);
        getCodeTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        // Reuses a timer left from an earlier run; onFinish normally nulls it, so a new one is
        // usually built here.
        if (timer == null) {
            timer = new MyCountDownTimer(TIME, INTERVAL);
        }
        timer.start();
    }

    public class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval between {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds remaining, rounded down: 42750 ms gives 42, which is shown as "42s".
            long time = millisUntilFinished / 1000;
            getCodeTv.setText(time + "s");
            getCodeTv.setEnabled(false);
            getCodeTv.setTextColor(ContextCompat.getColor(NewPhoneAct.this, R.color.color_999999));

        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the button in its active colour. It then drops the
            // timer through cancelTimer so the next request creates a new one.
            getCodeTv.setText("获取验证码");
            getCodeTv.setEnabled(true);
            getCodeTv.setTextColor(ContextCompat.getColor(NewPhoneAct.this, R.color.color_34AEFF));
            cancelTimer();
        }
    }

    private void cancelTimer() {
        // The null check means a second call, such as from onDestroy after onFinish, does nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its ticks do not keep updating views of a destroyed
        // activity.
        cancelTimer();
    }

}
