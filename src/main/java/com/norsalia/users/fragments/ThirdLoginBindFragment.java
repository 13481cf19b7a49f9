/*
 * Collects a phone number to bind to a third-party login, checks it with the server and passes it
 * on to the next step. Clicks go through widgetClick. The next button validates the number and
 * calls queryWechatByAccount, whose network callbacks only post their outcome to mHandler. The
 * handler hides loading. For result code "0", or after the user confirms the dialog for "0002", it
 * sends click 1 with the number under "phone_number". initData sets up the title, the listeners
 * and the phone field, which gets focus and then the soft keyboard after a short delay.
 */
package com.norsalia.users.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.ui.NoticeDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ThirdLoginBindFragment extends BaseFragment {

    /**
     * Message codes from the network callback to mHandler: a parsed response or any kind of
     * failure.
     */
    private static final int QUERY_ACCOUNT_ISEXIST = 1;
    private static final int QUERY_ACCOUNT_ISEXIST_FAIL = 2;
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
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.clear_account_iv)
    ImageView clearAccountIv;
    @BindView(R.id.next_btn)
    Button nextBtn;
    Unbinder unbinder;


    /**
     * Captured on the next click and later put into the bundle that the handler passes on.
     */
    private String phoneStr;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                getActivity().finish();
                break;
            case R.id.clear_account_iv:
                phoneEt.setText("");
                break;
            case R.id.next_btn:
                phoneStr = phoneEt.getEditableText().toString();
                // Rejects empty text or any length other than 11 with a toast and sends no
                // request; a 10-digit entry, for example, stops here.
                if (TextUtils.isEmpty(phoneStr) || phoneStr.length() !=11){
                    toast(getResources().getString(R.string.input_correct_phone));
                    return;
                }
                queryWechatByAccount();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_third_bind;
    }

    /**
     * Network callbacks only post messages here, so view updates, dialogs and sendClick run on
     * this Handler's looper. A no-argument Handler takes that looper from the thread that
     * constructs the fragment.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case QUERY_ACCOUNT_ISEXIST:
                    hideLoading();
                    ResultBean resultBean = (ResultBean) msg.obj;
                    // Any code other than "0" and "0002" only hides loading and shows nothing.
                    String resultcode = resultBean.getResultcode();
                    if ("0".equals(resultcode)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("phone_number", phoneStr);
                        sendClick(1,bundle);
                    }
                    else if (TextUtils.equals("0002", resultcode)) { //0002 手机号已绑定其它微信账号，是否解绑后绑定当前微信
                        // Confirming continues exactly as for code "0"; cancelling leaves the user
                        // on this screen.
                        showNoticeDialog("该手机号已绑定其它微信帐号，是否解绑后绑定当前微信", true, true,
                                new NoticeDialog.DialogBtnClickListener() {
                                    @Override
                                    public void sureBtn() {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("phone_number", phoneStr);
                                        sendClick(1,bundle);
                                    }
                                    @Override
                                    public void cancelBtn() {}
                                });
                    }
                    break;
                case QUERY_ACCOUNT_ISEXIST_FAIL:
                    // Covers network errors, unsuccessful responses and empty bodies alike.
                    hideLoading();
                    toast(R.string.bad_network);
                    break;
            }
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initView(View view,Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        titleTv.setText(R.string.third_login);
        tipTv.setText(R.string.app_name);
        // The fragment itself is the click listener, so these clicks are routed to widgetClick.
        backIv.setOnClickListener(this);
        backTv.setOnClickListener(this);
        clearAccountIv.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        initEditText();
    }

    private void initEditText() {
        phoneEt.setFocusable(true);
        phoneEt.setFocusableInTouchMode(true);
        phoneEt.requestFocus();

        // The keyboard is toggled 200 ms later on a timer thread, after focus has already been
        // requested.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //定时执行的代码
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);

        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the icon's space in the layout, so the field does not shift when
                // the icon appears.
                if (TextUtils.isEmpty(s)) {
                    clearAccountIv.setVisibility(View.INVISIBLE);
                } else {
                    clearAccountIv.setVisibility(View.VISIBLE);
                }
                // Enables the button for any non-empty text; the eleven-character rule is applied
                // only on click.
                if (s.length() > 0) {
                    nextBtn.setBackgroundResource(R.drawable.shape_btn_focus_bg);
                    nextBtn.setEnabled(true);
                } else {
                    nextBtn.setBackgroundResource(R.drawable.shape_btn_noclick_bg);
                    nextBtn.setEnabled(false);
                }
            }
        });
    }
    private void queryWechatByAccount() {
        showLoading();
        HashMap<String, String> params = new HashMap<>();
        // Sends the current field text, which is the value stored in phoneStr on the same click,
        // with way fixed to "2".
        params.put("account", phoneEt.getEditableText().toString());
        params.put("way", "2");
        OkHttpUtils.getInstance().doPost("https://write.shop.example/write_interface/cmd/", "login", "queryWechatByAccount", params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(QUERY_ACCOUNT_ISEXIST_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a successful status with a non-empty body is parsed; every other outcome
                // becomes the failure message.
                if (response.isSuccessful()) {
                    String data = response.body().string();
                    if (!TextUtils.isEmpty(data)) {
                        ResultBean resultBean = JSON.parseObject(data, ResultBean.class);
                        Message msg = mHandler.obtainMessage();
                        msg.what = QUERY_ACCOUNT_ISEXIST;
                        msg.obj = resultBean;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(QUERY_ACCOUNT_ISEXIST_FAIL);
                    }
                } else {
                    mHandler.sendEmptyMessage(QUERY_ACCOUNT_ISEXIST_FAIL);
                }
            }
        });
    }

}
