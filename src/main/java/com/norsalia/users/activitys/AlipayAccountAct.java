/*
 * Screen for binding a withdrawal Alipay account. It shows the payee name and account passed in,
 * sends an SMS code to the bound number, and posts the name, account and code to the server.
 * initParms stores the extras, and initView masks the phone number into the tip and wires the
 * clicks. widgetClick routes taps to getCheckCode or, once the fields pass their checks, to
 * bindAlipayAccount. A successful code request starts a 60-second MyCountDownTimer, which keeps
 * the get-code button disabled until onFinish enables it again and drops the timer.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.GetCodeBean;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;

import java.util.HashMap;

import butterknife.BindView;

/**
 * 收款账号
 */
public class AlipayAccountAct extends BaseActivity {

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
    @BindView(R.id.lin_title)
    LinearLayout linTitle;
    @BindView(R.id.account_et)
    EditText accountEt;   //支付宝账户
    @BindView(R.id.code_et)
    EditText codeEt;    //验证码
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.tip_tv1)
    TextView tipTv1;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(R.id.complete_tv)
    TextView completeTv;

    /**
     * Number the code is sent to. It is used both for the masked tip and as the "phone" request
     * parameter.
     */
    private String account;
    private String alipayNameStr, alipayAccountStr;
    /**
     * Created lazily by startTimer and set back to null by cancelTimer, so each countdown after a
     * finished one uses a new instance.
     */
    private MyCountDownTimer timer;
    /**
     * Countdown length and tick step in milliseconds: 60 000 ms in 1 000 ms steps gives about
     * sixty ticks.
     */
    private final long TIME = 60 * 1000;
    private final long INTERVAL = 1000;

    @Override
    public void initParms(Bundle parms) {
        // Reads the "account", "name" and "aliAccount" extras. initView needs account to be
        // non-null.
        account = parms.getString("account");
        alipayNameStr = parms.getString("name");
        alipayAccountStr = parms.getString("aliAccount");
    }

    @Override
    public void initView(View view) {
        setTransBar();
        titleTv.setText("收款账户");
        // Masks the middle of the number. For "12345678901", substring(0,3) gives "123" and
        // substring(7,11) gives "8901", shown as "123****8901". account must hold at least 11
        // characters or substring throws.
        String s = account.substring(0, 3);
        String l = account.substring(7, 11);
        tipTv.setText("小提示：验证码将发送至您绑定的手机上(" + s + "****" + l + ")");
        getCodeTv.setOnClickListener(this);
        backIv.setOnClickListener(this);
        completeTv.setOnClickListener(this);

        // Pre-fills the fields with the name and account from the extras. A null extra leaves the
        // field blank.
        nameEt.setText(alipayNameStr);
        accountEt.setText(alipayAccountStr);
    }

    @Override
    public int getLayout() {
        return R.layout.act_alipay_account;
    }


    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.get_code_tv:
                getCheckCode();
                break;
            case R.id.complete_tv:
                // Checks run in the order name, account, code and stop at the first empty field,
                // so only one toast shows. The request is sent only when all three are filled.
                if (TextUtils.isEmpty(nameEt.getText().toString())) {
                    toast("请输入收款人真实姓名");
                } else if (TextUtils.isEmpty(accountEt.getText().toString())) {
                    toast("请输入支付宝账号");
                } else if (TextUtils.isEmpty(codeEt.getText().toString())) {
                    toast("请输入验证码");
                } else {
                    bindAlipayAccount();
                }
                break;
        }
    }

    /**
     * 添加收款账户
     */
    private void bindAlipayAccount() {
        HashMap<String, String> params = new HashMap<>();
        // The raw field texts are sent as typed, with no trimming.
        params.put("payeeName", nameEt.getText().toString());
        params.put("alipayAccount", accountEt.getText().toString());
        params.put("smsCode", codeEt.getText().toString());
        // On success the toast shows and the screen closes. fail and connectFail only toast the
        // message, so the user stays here to correct and retry. start and end bracket the loading
        // indicator.
        OkHttpUtils.getInstance().doPost("https://write.app.example/xtwl_write_interface/cmd/", "wuseraccount", "userAddWithdrawAliPayAccount", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String response) {
                toast("收款账户添加成功");
                finish();
            }

            @Override
            public void fail(String resultcode, String resultdesc) {
                toast(resultdesc);
            }

            @Override
            public void connectFail(String message) {
                toast(message);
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

    /**
     * 获取验证码
     */
    private void getCheckCode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", account);
        params.put("type", "11");
        params.put("typeSign", "1");
        params.put("source", "1");
        OkHttpUtils.getInstance().doPost("https://write.app.example/xtwl_write_interface/cmd/", "sms", "sendSms", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String response) {
                // resultcode "0" counts as sent and starts the countdown. Any other code shows
                // resultdesc and leaves the button enabled for another try.
                GetCodeBean bean = JSON.parseObject(response, GetCodeBean.class);

                if ("0".equals(bean.getResultcode())) {
                    toast(R.string.send_code_success);
                    startTimer();
                } else {
                    toast(bean.getResultdesc());
                }
            }

            @Override
            public void fail(String resultcode, String resultdesc) {
                toast(resultdesc);
            }

            @Override
            public void connectFail(String message) {
                toast(message);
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

    /**
     * 开始计时
     */
    private void startTimer() {
        // Disables the button before the first tick, so a second tap cannot resend during the
        // wait.
        getCodeTv.setEnabled(false);
        getCodeTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        // Reuses the existing timer if there is one. After onFinish has nulled it, a fresh one is
        // built.
        if (timer == null) {
            timer = new MyCountDownTimer(TIME, INTERVAL);
        }
        timer.start();
    }

    /**
     * Countdown that drives the get-code button. It is an inner class so it can reach getCodeTv
     * and the activity context.
     */
    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 59 400 ms left shows "59s".
            long seconds = millisUntilFinished / 1000;
            getCodeTv.setText(seconds + "s");
            getCodeTv.setEnabled(false);
            getCodeTv.setTextColor(ContextCompat.getColor(AlipayAccountAct.this, R.color.color_ffffff));

        }

        //倒计时完成
        @Override
        public void onFinish() {
            getCodeTv.setText("获取验证码");
            getCodeTv.setEnabled(true);
            getCodeTv.setTextColor(ContextCompat.getColor(AlipayAccountAct.this, R.color.color_ffffff));
            // Nulls the field so the next successful code request creates a new timer.
            cancelTimer();
        }
    }

    /**
     * Does nothing when no timer exists.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
