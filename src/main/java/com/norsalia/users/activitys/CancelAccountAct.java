/*
 * Shows the account-cancellation screen. One link opens the cancellation notice in WebViewAct, and
 * the logout control sends the cancel-account request. On a successful response the screen calls
 * removeActivity for SettingAct, opens the code-login screen, resets the user state held in
 * ContactUtils, clears stored user data through SPreUtils, clears the JPush alias and
 * notifications, and finishes itself. A failure only shows a toast and leaves all local user state
 * as it was.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.ResultBean;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;

import java.util.HashMap;

public class CancelAccountAct extends BaseActivity {

    ImageView backIv;
    TextView backTv;
    TextView titleTv;
    ImageView rightIv;
    TextView rightTv;
    View titleFg;
    LinearLayout linTitle;
    TextView logoutTv;
    TextView xieyTv;

    @Override
    public void initView(View view) {
        setWhiteBar();
        backIv.setOnClickListener(this);
        titleTv.setText("注销账户");
        xieyTv.setOnClickListener(this);
        logoutTv.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.xiey_tv:
                // WebViewAct receives a title, an empty share picture, the protocol page URL from
                // ContactUtils, and isShowShare set to false.
                Bundle bundle = new Bundle();
                bundle.putString("title", "注销账户重要提醒");
                bundle.putString("sharePic", "");
                bundle.putString("url", ContactUtils.getProtocolContentWapUrl());
                bundle.putBoolean("isShowShare", false);
                startActivity(WebViewAct.class, bundle);
                break;
            case R.id.logout_tv:
                cancelAccount();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding happens only after the base class's onCreate has completed.
        ButterKnife.bind(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayout() {
        return R.layout.act_cancel_account;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    private void cancelAccount() {
        HashMap<String, String> pmap = new HashMap<>();
        // No parameters are sent; the map stays empty.
        OkHttpUtils.getInstance().doPost("https://write.app.example/xtwl_write_interface/cmd/", "writeAccount", "cancleAccount", pmap, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String t) {
                ResultBean resultBean = JSON.parseObject(t, ResultBean.class);
                // The server's description is shown whatever its content, before any navigation.
                toast(resultBean.getResultdesc());
                removeActivity(SettingAct.class);
                // The login screen is started before the local user state is reset, and this
                // activity finishes last, once the alias and notifications have been cleared.
                startActivity(LoginByCodeAct.class);
                // A user key of "0" together with a null user bean is the signed-out state left
                // behind here.
                ContactUtils.USERKEY = "0";
                ContactUtils.baseUserInfoBean = null;
                SPreUtils.clearUserData(CancelAccountAct.this);
                // Replaces the push alias with an empty string, using sequence number 1, so the
                // device no longer carries the cancelled account's alias.
                JPushInterface.setAlias(CancelAccountAct.this, 1, "");
                //清除所有通知栏信息
                JPushInterface.clearAllNotifications(CancelAccountAct.this);
                finish();
            }

            @Override
            public void fail(String failCode, String error) {
                toast(error);
            }

            @Override
            public void connectFail(String ex) {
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

}
