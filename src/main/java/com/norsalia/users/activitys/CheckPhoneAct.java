/*
 * Verifies the user's current phone number with an SMS code before moving on to NewPhoneAct. The
 * number arrives in the launch bundle and is shown masked. A code is requested automatically in
 * doBusiness, and again on demand from get_code_tv. OkHttp callbacks run off the main thread, so
 * they only parse the JSON and post a Message to mHandler, which updates views, shows toasts and
 * navigates on the main thread. A successful send starts a 60-second MyCountDownTimer that keeps
 * get_code_tv disabled, and the next button follows whether the code field holds text.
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

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.GetCodeBean;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 验证当前手机号
 */
public class CheckPhoneAct extends BaseActivity {
    /**
     * The view fields below are assigned by CheckPhoneAct_ViewBinding when ButterKnife.bind runs
     * in onCreate; they are package-private so that class can write them directly.
     */
    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    View titleFg;
    EditText codeEt;
    TextView getCodeTv;
    ImageView clearCodeIv;
    Button nextBtn;
    TextView phoneTv;
    /**
     * Full, unmasked number from the launch bundle; it is sent as-is in both requests and
     * forwarded to NewPhoneAct.
     */
    private String phoneStr;
    /**
     * Code text captured when next is pressed; checkCode sends this value.
     */
    private String codeStr;
    /**
     * Non-null only while a countdown exists; cancelTimer resets it to null so startTimer builds a
     * new one.
     */
    private MyCountDownTimer timer;
    /**
     * 60 s in total, ticking every 1 s.
     */
    private final long TIME = 60 * 1000;
    private final long INTERVAL = 1 * 1000;
    private final int GET_CODE_SUCCESS = 1;
    private static final int CHECK_CODE_SUCCESS = 2;
    private static final int CHECK_CODE_FAIL = 3;

    /**
     * Created on the thread that constructs the activity, so handleMessage runs on the main thread
     * and may touch views; the network callbacks only post here. A message id with no matching
     * case passes through the switch with no effect.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_CODE_SUCCESS:
                    GetCodeBean getCodeBean = (GetCodeBean) msg.obj;
                    // Result code "0" counts as sent, and only then does the resend control lock
                    // for the countdown; any other code shows the server's description and leaves
                    // the control usable.
                    if ("0".equals(getCodeBean.getResultcode())) {
                        toast(R.string.send_code_success);
                        startTimer();
                    } else {
                        toast(getCodeBean.getResultdesc());
                    }
                    break;
                case CHECK_CODE_SUCCESS:
                    // Every CHECK_CODE_* branch hides the loading view that checkCode showed, so
                    // every exit path of that request must post one of these messages.
                    hideLoading();
                    ResultBean resultBean = (ResultBean) msg.obj;
                    // Only code "0" moves on, carrying the full number; the server's description
                    // is toasted in both cases.
                    if ("0".equals(resultBean.getResultcode())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phoneStr);
                        startActivity(NewPhoneAct.class, bundle);
                    }
                    toast(resultBean.getResultdesc());
                    break;
                case CHECK_CODE_FAIL:
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
            }
        }
    };


    @Override
    public int getLayout() {
        return R.layout.act_check_phone;
    }

    @Override
    public void initParms(Bundle parms) {
        // The caller passes the number under "phone"; doBusiness and the resend tap skip the
        // request when it is empty.
        phoneStr = parms.getString("phone");
    }

    @Override
    public void initView(View view) {
        addActivity();
        backIv.setOnClickListener(this);
        titleTv.setText(R.string.check_phone);
        nextBtn.setOnClickListener(this);
        getCodeTv.setOnClickListener(this);
        // Masks only 11-character numbers, keeping the first three and last four characters:
        // "12345678901" becomes "123****8901". Other lengths leave phoneTv as the layout set it.
        if (!TextUtils.isEmpty(phoneStr) && phoneStr.length() == 11) {
            String firstStr = phoneStr.substring(0, 3);
            String lastStr = phoneStr.substring(7, phoneStr.length());
            String resultStr = firstStr + "****" + lastStr;
            phoneTv.setText(resultStr);
        }
        initListener();
    }

    private void initListener() {
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables next as soon as the field holds at least one character; the length and
                // format of the code are not checked here.
                if (TextUtils.isEmpty(s.toString())) {
                    nextBtn.setEnabled(false);
                } else {
                    nextBtn.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // Requests the first code as soon as the page is set up, without a tap.
        if (!TextUtils.isEmpty(phoneStr)) {
            getCode();
        }
    }

    /**
     * Asks the sms/sendSms command to send a code to phoneStr; the fixed parameter values are sent
     * as they stand.
     */
    private void getCode() {
        //获取验证码接口
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phone", phoneStr);
        hashMap.put("type", "8");
        hashMap.put("typeSign", "1");
        hashMap.put("source", "1");

        OkHttpUtils.getInstance().doPost("https://api.service.example/interface/cmd/", "sms", "sendSms", hashMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(10001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Parses the body into GetCodeBean and hands it to the main thread. An
                    // IOException while reading the body is only printed, so no message is posted
                    // and the UI stays as it was.
                    if (response.isSuccessful()) {
                        String jsonStr = response.body().string();
                        GetCodeBean getCodeBean = JSON.parseObject(jsonStr, GetCodeBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = GET_CODE_SUCCESS;
                        message.obj = getCodeBean;
                        mHandler.sendMessage(message);
                    } else {
                        mHandler.sendEmptyMessage(10001);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.next_btn:
                // Reads the field at tap time, so checkCode sends exactly what is typed.
                codeStr = codeEt.getText().toString();
                checkCode();
                break;
            case R.id.get_code_tv:
                // Manual resend. get_code_tv is disabled during a countdown, so this tap only
                // works before the first successful send or after the timer has finished.
                if (!TextUtils.isEmpty(phoneStr)) {
                    getCode();
                }
                break;
        }
    }

    /**
     * Shows the loading view, then posts the account and code to register/queryCodeByAccount. Any
     * outcome other than a successful, non-empty body becomes CHECK_CODE_FAIL, including parse
     * errors caught below.
     */
    private void checkCode() {
        showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("account", phoneStr);
        hashMap.put("code", codeStr);
        hashMap.put("typeSign", "8");
        OkHttpUtils.getInstance().doPost("https://api.service.example/interface/cmd/", "register", "queryCodeByAccount", hashMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(CHECK_CODE_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    if (!TextUtils.isEmpty(json)) {
                        ResultBean resultBean = JSON.parseObject(json, ResultBean.class);
                        Message message = mHandler.obtainMessage();
                        message.what = CHECK_CODE_SUCCESS;
                        message.obj = resultBean;
                        mHandler.sendMessage(message);
                    } else {
                        mHandler.sendEmptyMessage(CHECK_CODE_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(CHECK_CODE_FAIL);
                }
                } catch (Exception e) {
                    mHandler.sendEmptyMessage(CHECK_CODE_FAIL);
                }
            }
        });
    }

    /**
     * Locks and greys get_code_tv before the first tick arrives. An existing timer is reused, and
     * start() runs it again from 60 s.
     */
    private void startTimer() {
        getCodeTv.setEnabled(false);
        getCodeTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        if (null == timer) {
            timer = new MyCountDownTimer(TIME, INTERVAL);
        }
        timer.start();
    }

    /**
     * Cancels and drops the timer; it does nothing when no timer exists.
     */
    private void cancelTimer() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through CheckPhoneAct_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they no longer update getCodeTv after the activity is gone.
        cancelTimer();
    }

    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 45300 ms left shows "45s".
            getCodeTv.setText((millisUntilFinished / 1000) + "s");
            getCodeTv.setEnabled(false);
            getCodeTv.setTextColor(ContextCompat.getColor(CheckPhoneAct.this, R.color.color_999999));
        }

        @Override
        public void onFinish() {
            getCodeTv.setText("获取验证码");
            getCodeTv.setEnabled(true);
            getCodeTv.setTextColor(ContextCompat.getColor(CheckPhoneAct.this, R.color.color_34AEFF));
            // Nulls the field so the next successful send creates a fresh timer.
            cancelTimer();
        }
    }


}
