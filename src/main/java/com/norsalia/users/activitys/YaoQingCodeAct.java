/*
 * Lets a user type an inviter's invite code and sends it to the server to bind the two accounts.
 * Back and skip both just close the screen. bindInviteCode trims the input, stops on an empty code
 * before any request, and posts the code. The screen closes only on success, while a server
 * failure or a network error shows the message and keeps the screen open for another try. The
 * loading view is shown in onStart and hidden in onEnd.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.net.HttpRequestUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 填写邀请码：登录后若用户还没有邀请人，可填邀请人的邀请码绑定关系，也可跳过。
 */
public class YaoQingCodeAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    EditText codeEt;
    Button sureBtn;
    TextView skipTv;

    @Override
    public int getLayout() {
        return R.layout.act_yaoqing_code;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(R.id.title_tv);
        codeEt = findViewById(R.id.code_et);
        sureBtn = findViewById(R.id.sure_btn);
        skipTv = findViewById(R.id.skip_tv);
        setWhiteBar();
        titleTv.setText("填写邀请码");
        codeEt.setHint("请输入邀请人的邀请码");
        backIv.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        skipTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Back and skip both fall through to finish, so leaving by either route binds nothing.
            case R.id.back_iv:
            case R.id.skip_tv:
                finish();
                break;
            case R.id.sure_btn:
                bindInviteCode();
                break;
            default:
                break;
        }
    }

    private void bindInviteCode() {
        // Trimming makes input of only spaces count as empty: "   " becomes "", so the user gets a
        // toast and no request is sent.
        String code = codeEt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            toast("请输入邀请码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The code is the only parameter and is not checked further on the device; the server
        // decides whether it is valid.
        params.put("inviteCode", code);
        HttpRequestUtils.getInstance().post("https://write.example/write_interface/cmd/", "useraccount", "bindInviteCode", params,
                new HttpRequestUtils.HttpCallback<ResultBean>() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onEnd() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(ResultBean data) {
                        toast("绑定成功");
                        // This is the only path that closes the screen after a request.
                        finish();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Shows the server's message as it is; the screen and the typed code stay
                        // for a retry.
                        toast(msg);
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                    }
                });
    }
}
