/*
 * Shows a customer-service screen that asks the server for a WeChat customer-service setup and,
 * once it gets both a corp id and a service URL, lets the user open that chat in the WeChat app. A
 * call button dials the service phone number instead. doBusiness fills corpId and serviceUrl from
 * the reply and enables the open button only when both are non-empty. openWechatService then hands
 * those two values to WeChat. A failed or unreachable request only changes the tip text and leaves
 * the button disabled.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.Tools;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * 客服聊天：在微信里打开平台的企业微信客服；没装微信时可改拨客服电话。
 */
public class WeiChatServiceAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    TextView tipTv;
    TextView openTv;
    TextView callTv;

    /**
     * Set only in the success callback, and left null when the reply has no result object.
     */
    private String corpId;
    private String serviceUrl;

    @Override
    public int getLayout() {
        return R.layout.act_wechat_service;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        tipTv = (TextView) findViewById(R.id.wechat_service_tip_tv);
        openTv = (TextView) findViewById(R.id.wechat_service_open_tv);
        callTv = (TextView) findViewById(R.id.wechat_service_call_tv);
        titleTv.setText("在线客服");
        backIv.setOnClickListener(this);
        openTv.setOnClickListener(this);
        callTv.setOnClickListener(this);
        // The button stays disabled until a reply carries both values, so it cannot send empty
        // values before the config arrives.
        openTv.setEnabled(false);
    }

    @Override
    public void doBusiness(Context mContext) {
        HashMap<String, String> params = new HashMap<>();
        // start shows the loading view and end hides it; the result callbacks only touch the
        // fields and the tip text.
        OkHttpUtils.getInstance().doPost("https://read.example/read_interface/cmd/", "home", "queryCustomerServiceConfig", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String result) {
                JSONObject root = JSON.parseObject(result);
                // A null root or a missing result object leaves both fields null, so ready turns
                // false instead of the code throwing on a null lookup.
                JSONObject data = root == null ? null : root.getJSONObject("result");
                corpId = data == null ? null : data.getString("corpId");
                serviceUrl = data == null ? null : data.getString("url");
                // For example, corpId "ww1" with an empty url gives ready false: the button stays
                // disabled and the tip asks the user to call.
                boolean ready = !TextUtils.isEmpty(corpId) && !TextUtils.isEmpty(serviceUrl);
                openTv.setEnabled(ready);
                tipTv.setText(ready ? "点击下方按钮，在微信中与客服聊天" : "在线客服暂未开通，请拨打客服电话");
            }

            @Override
            public void fail(String code, String msg) {
                tipTv.setText("在线客服暂未开通，请拨打客服电话");
            }

            @Override
            public void connectFail(String msg) {
                tipTv.setText("网络异常，请拨打客服电话");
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

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        } else if (v.getId() == R.id.wechat_service_open_tv) {
            openWechatService();
        } else if (v.getId() == R.id.wechat_service_call_tv) {
            // Tapping call does nothing when no service number is set.
            if (!TextUtils.isEmpty(ContactUtils.SERVICE_TEL)) {
                Tools.callPhone(WeiChatServiceAct.this, ContactUtils.SERVICE_TEL);
            }
        }
    }

    private void openWechatService() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Checks for WeChat before building the request, so without it the user only sees a toast
        // and nothing is sent.
        if (!api.isWXAppInstalled()) {
            toast("您未安装微信，请先安装！");
            return;
        }
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = corpId;
        req.url = serviceUrl;
        // A false return means WeChat did not accept the request; the screen stays as it is after
        // the toast.
        if (!api.sendReq(req)) {
            toast("打开微信客服失败，请稍后重试");
        }
    }
}
