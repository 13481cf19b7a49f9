/*
 * Final step of registration, password recovery and phone binding: it checks the new password
 * twice and sends it, passed through Tools.md5, to one of two endpoints chosen by flow type.
 * initParms takes the flow type, phone, code and optional sign-in data from the arguments. submit
 * builds the request, and its listener opens a loading dialog at start and closes it at end.
 * Success is reported with one sendClick code per flow: 4 with the phone and plain password for
 * registration, 5 for recovery, and 17 for binding.
 */
package com.norsalia.users.fragments;

import android.os.Bundle;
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
import com.norsalia.users.tools.Tools;

import java.util.HashMap;

/**
 * 最后一步：设置密码并提交。注册成功把手机号和密码交回（sendClick 4，登录页随即登录）；
 * 找回密码成功后关闭（5）；绑定手机成功后以 RESULT_OK 关闭（17）。
 */
public class SetPassFragment extends BaseFragment {

    ImageView backIv;
    TextView titleTv;
    EditText passwordEt;
    EditText confirmPasswordEt;
    Button sureBtn;

    /**
     * Registration is the default when no flow type is passed.
     */
    private int jumpType = RegisterAct.REGISTER_ACCOUT_FLAG;
    private String phone = "";
    /**
     * Forwarded unchanged as the request's "code" parameter in both branches of submit.
     */
    private String code = "";
    /**
     * Third-party sign-in data when the account is made from a WeChat login; may be null.
     */
    private Bundle authData;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_pass;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        backIv = (ImageView) view.findViewById(R.id.back_iv);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        passwordEt = (EditText) view.findViewById(R.id.password_et);
        confirmPasswordEt = (EditText) view.findViewById(R.id.confirm_password_et);
        sureBtn = (Button) view.findViewById(R.id.sure_btn);
        backIv.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
    }

    @Override
    public void initParms(Bundle parms) {
        jumpType = parms.getInt(RegisterAct.JUMP_TYPE, RegisterAct.REGISTER_ACCOUT_FLAG);
        phone = parms.getString("phone", "");
        code = parms.getString("code", "");
        // This is null when the arguments carry no such bundle; submit reads it only for
        // registration.
        authData = parms.getBundle("authData");
    }

    @Override
    protected void initData() {
        // Only recovery gets its own title; registration and binding share the set-password title.
        titleTv.setText(jumpType == RegisterAct.FORGET_PASSWORD_FLAG ? "重置密码" : "设置密码");
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                sendClick(3, null);
                break;
            case R.id.sure_btn:
                String password = passwordEt.getText().toString();
                // Checks stop at the first failure, in this order: empty, fewer than 6 characters,
                // then mismatch. For example, "12345" fails on length, and "123456" against
                // "123457" fails on mismatch; the text is not trimmed.
                if (TextUtils.isEmpty(password)) {
                    toast(getString(R.string.change_pass_error2));
                } else if (password.length() < 6) {
                    toast(getString(R.string.change_pass_error3));
                } else if (!password.equals(confirmPasswordEt.getText().toString())) {
                    toast("两次输入的密码不一致");
                } else {
                    submit(password);
                }
                break;
        }
    }

    private void submit(final String password) {
        HashMap<String, String> params = new HashMap<>();
        String url;
        String module;
        String method;
        // Binding goes to a different endpoint and module, sends the phone as "newAccount", and
        // uses type "6".
        if (jumpType == RegisterAct.BIND_ACCOUNT_FLAG) {
            url = "https://api.example/cmd/";
            module = "wuseraccount";
            method = "updateAccountByUserKey";
            params.put("type", "6");
            params.put("newAccount", phone);
            params.put("code", code);
            params.put("password", Tools.md5(password));
        } else {
            url = "https://api.service.example/interface/cmd/";
            module = "register";
            // Recovery and registration share the register module and differ only in the method
            // name.
            method = jumpType == RegisterAct.FORGET_PASSWORD_FLAG ? "forgetPassword" : "userRegister";
            params.put("account", phone);
            params.put("code", code);
            params.put("password", Tools.md5(password));
            // openId and way are added only to a registration that came with sign-in data;
            // Bundle.getInt yields 0 when "way" is absent.
            if (jumpType == RegisterAct.REGISTER_ACCOUT_FLAG && authData != null) {
                params.put("openId", authData.getString("openId", ""));
                params.put("way", String.valueOf(authData.getInt("way")));
            }
        }
        OkHttpUtils.getInstance().doPost(url, module, method, params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                if (jumpType == RegisterAct.REGISTER_ACCOUT_FLAG) {
                    toast("注册成功");
                    Bundle data = new Bundle();
                    data.putString("phone", phone);
                    // The plain password goes back, not the hashed one, so the host can sign in
                    // with it right away.
                    data.putString("pass", password);
                    sendClick(4, data);
                } else if (jumpType == RegisterAct.FORGET_PASSWORD_FLAG) {
                    toast("密码已重置，请重新登录");
                    sendClick(5, null);
                } else {
                    toast("绑定成功");
                    sendClick(17, null);
                }
            }

            @Override
            public void fail(String errorCode, String msg) {
                // Shows the message the server returned for the rejected request.
                toast(msg);
            }

            @Override
            public void connectFail(String msg) {
                toast(R.string.bad_network);
            }

            @Override
            public void end() {
                // Closes the loading dialog that start opened.
                hideLoading();
            }

            @Override
            public void logout() {

            }
        });
    }
}
