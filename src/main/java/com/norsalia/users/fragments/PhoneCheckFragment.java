/*
 * Runs the SMS code step of a phone verification flow: it takes the phone number and flow type
 * from its arguments, sends a code to that number on request, then checks the typed code with the
 * server. The flow type sets the SMS purpose sent with both requests, so sending and checking
 * agree. A passed check hands phone, code and flow type to the host through sendClick with 2, and
 * the back arrow sends 3. A 60 second countdown blocks asking for a new code while it runs and is
 * stopped when the views are destroyed.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.activitys.RegisterAct;
import com.norsalia.users.base.BaseFragment;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;

import java.util.HashMap;

/**
 * 第二步：给上一步的手机号发短信验证码并校验。校验通过后把手机号和验证码交给宿主（sendClick 2）。
 */
public class PhoneCheckFragment extends BaseFragment {

    /**
     * Countdown of 60,000 ms, ticking every 1,000 ms.
     */
    private static final long TIME = 60 * 1000;
    private static final long INTERVAL = 1000;

    ImageView backIv;
    TextView titleTv;
    TextView tipTv;
    EditText codeEt;
    TextView getCodeTv;
    Button nextBtn;

    /**
     * Registration unless the arguments name another flow type.
     */
    private int jumpType = RegisterAct.REGISTER_ACCOUT_FLAG;
    /**
     * Never null: it starts empty and initParms falls back to an empty string.
     */
    private String phone = "";
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_check;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        backIv = (ImageView) view.findViewById(R.id.back_iv);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        tipTv = (TextView) view.findViewById(R.id.tip_tv);
        codeEt = (EditText) view.findViewById(R.id.code_et);
        getCodeTv = (TextView) view.findViewById(R.id.get_code_tv);
        nextBtn = (Button) view.findViewById(R.id.next_btn);
        backIv.setOnClickListener(this);
        getCodeTv.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
    }

    @Override
    public void initParms(Bundle parms) {
        jumpType = parms.getInt(RegisterAct.JUMP_TYPE, RegisterAct.REGISTER_ACCOUT_FLAG);
        phone = parms.getString("phone", "");
    }

    @Override
    protected void initData() {
        titleTv.setText("验证手机号");
        // Only an 11-digit number is shown, masked: the first 3 and last 4 digits stay and the
        // middle 4 become asterisks; any other length leaves the layout's tip as it is.
        if (phone.length() == 11) {
            tipTv.setText("验证码将发送至手机 " + phone.substring(0, 3) + "****" + phone.substring(7));
        }
    }

    /**
     * The SMS purpose sent with the code and checked with it: register "1", reset password "2",
     * bind a phone "3".
     */
    private String smsType() {
        // Any other flow type, the default included, counts as registration.
        if (jumpType == RegisterAct.FORGET_PASSWORD_FLAG) {
            return "2";
        } else if (jumpType == RegisterAct.BIND_ACCOUNT_FLAG) {
            return "3";
        }
        return "1";
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // 3 tells the host to go back; no data is passed.
                sendClick(3, null);
                break;
            case R.id.get_code_tv:
                sendSmsCode();
                break;
            case R.id.next_btn:
                // Trimmed so a code of only spaces counts as empty and is never sent.
                String code = codeEt.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                    return;
                }
                checkCode(code);
                break;
        }
    }

    private void sendSmsCode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // The flow's purpose goes out as type while typeSign is fixed at 1; checkCode later sends
        // the same purpose under typeSign.
        params.put("type", smsType());
        params.put("typeSign", "1");
        params.put("source", "1");
        OkHttpUtils.getInstance().doPost("https://api.service.example/interface/cmd/", "sms", "sendSms", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                toast(R.string.send_code_success);
                // The countdown starts only after the server accepted the send, so a failed send
                // leaves the button usable for a retry.
                startTimer();
            }

            @Override
            public void fail(String code, String msg) {
                // A refusal only shows the server's message; the button stays enabled.
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {

            }
        });
    }

    private void checkCode(final String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("account", phone);
        params.put("code", code);
        // Carries the same purpose that sendSmsCode sent as type.
        params.put("typeSign", smsType());
        OkHttpUtils.getInstance().doPost("https://api.service.example/interface/cmd/", "register", "queryCodeByAccount", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                // Phone, checked code and flow type go to the host together, so the next step has
                // all three.
                Bundle data = new Bundle();
                data.putInt(RegisterAct.JUMP_TYPE, jumpType);
                data.putString("phone", phone);
                data.putString("code", code);
                // 2 tells the host the code passed the check.
                sendClick(2, data);
            }

            @Override
            public void fail(String errorCode, String msg) {
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
                hideLoading();
            }

            @Override
            public void logout() {

            }
        });
    }

    private void startTimer() {
        // Disabled and greyed before the countdown so no new code can be asked for while it runs.
        getCodeTv.setEnabled(false);
        getCodeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        // Any running countdown is stopped first; otherwise two timers would write to the same
        // label.
        cancelTimer();
        timer = new CountDownTimer(TIME, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds by integer division, for example 59,400 ms left shows 59s.
                getCodeTv.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Restores the label, the enabled state and the colour so a new code can be
                // requested.
                getCodeTv.setText("获取验证码");
                getCodeTv.setEnabled(true);
                getCodeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_34AEFF));
            }
        };
        timer.start();
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            // Nulled so a later cancelTimer does nothing and the old timer is released.
            timer = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Stopped before the views go, so no tick or finish writes to the destroyed label.
        cancelTimer();
        super.onDestroyView();
    }
}
