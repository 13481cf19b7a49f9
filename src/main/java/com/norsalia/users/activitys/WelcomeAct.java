package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.AuthLogin;
import com.norsalia.users.beans.LoginResultBean;
import com.norsalia.users.db.SPreUtils;
import com.norsalia.users.interfaces.SimpleListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/**
 * Welcome page: after a short pause it opens the guide pages on the first run (GlideAct records
 * glide_flag when it has been shown), else logs the saved user in again and opens the main tabs.
 * BaseActivity and SettingAct restart the app through it.
 */
public class WelcomeAct extends BaseActivity {
    private static final int GUIDE_SHOWN = 4;
    private static final long DELAY = 1000;

    private final Handler handler = new Handler();

    @Override
    public int getLayout() {
        return R.layout.act_welcome;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setWhiteBar();
    }

    @Override
    public void doBusiness(Context mContext) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Object flag = SPreUtils.getParam(WelcomeAct.this, "glide_flag", 0);
                if (flag instanceof Integer && (Integer) flag == GUIDE_SHOWN) {
                    autoLoginThenMain();
                } else {
                    startActivityFinishThis(GlideAct.class);
                }
            }
        }, DELAY);
    }

    /**
     * Logs the saved user in again, as RunOrderInfoAct.doAutoLogin does: with the saved account and
     * password, else with the saved QQ or WeChat openId. The main tabs open whether or not it works.
     */
    private void autoLoginThenMain() {
        String account = (String) SPreUtils.getParam(this, "account", "");
        String password = (String) SPreUtils.getParam(this, "password", "");
        String qqOpenid = (String) SPreUtils.getParam(this, SPreUtils.QQ_WAY, "");
        String wechatOpenid = (String) SPreUtils.getParam(this, SPreUtils.WECHAT_WAY, "");
        Map<String, Object> params = new HashMap<>();
        String method;
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            method = "userAppLogin";
            params.put("account", account);
            params.put("password", password);
            params.put("deviceNo", SPreUtils.getParam(this, "device_no", ""));
        } else if (!TextUtils.isEmpty(qqOpenid) || !TextUtils.isEmpty(wechatOpenid)) {
            method = "ThirdLogin";
            params.put("way", TextUtils.isEmpty(qqOpenid) ? AuthLogin.WECHAT.getWay() : AuthLogin.QQ.getWay());
            params.put("openId", TextUtils.isEmpty(qqOpenid) ? wechatOpenid : qqOpenid);
            params.put("deviceNo", Tools.getDeviceId(this));
        } else {
            startActivityFinishThis(MainTabAct.class);
            return;
        }
        OkHttpUtils.getInstance().doPost("https://write.example/write_interface/cmd/", "login", method, params, new SimpleListener() {
            @Override
            public void success(String body) {
                // Both logins answer the user's key in result.userKey.
                ContactUtils.USERKEY = JSON.parseObject(body, LoginResultBean.class).getResult().getUserKey();
                JPushInterface.setAlias(WelcomeAct.this, 1, ContactUtils.USERKEY);
            }

            @Override
            public void end() {
                startActivityFinishThis(MainTabAct.class);
            }
        });
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
