/*
 * Asks queryIcbcPayCode for a pay code, draws it as a 500 by 500 QR bitmap with ZXingUtils, and
 * prints it below. The refresh link repeats the same request. The listener wraps each request in
 * showLoading from start and hideLoading from end, and reports server and network failures as
 * toasts. A missing result or payCode clears the image and asks the user to refresh, rather than
 * drawing an empty code.
 */
package com.norsalia.users.activitys.purses;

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
import com.norsalia.users.interfaces.OkHttpListener;
import com.norsalia.users.net.OkHttpUtils;
import com.norsalia.users.tools.ZXingUtils;

import java.util.HashMap;

/**
 * 电子钱包付款码：向商家出示的二维码，点“刷新”重新取码。
 */
public class EWalletPayCodeAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    ImageView qrcodeIv;
    TextView payCodeTv;
    TextView refreshTv;

    @Override
    public int getLayout() {
        return R.layout.act_e_wallet_pay_code;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        qrcodeIv = (ImageView) findViewById(R.id.pay_code_qrcode_iv);
        payCodeTv = (TextView) findViewById(R.id.pay_code_tv);
        refreshTv = (TextView) findViewById(R.id.pay_code_refresh_tv);
        titleTv.setText("付款码");
        backIv.setOnClickListener(this);
        refreshTv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        queryPayCode();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.pay_code_refresh_tv:
                queryPayCode();
                break;
        }
    }

    private void queryPayCode() {
        HashMap<String, String> params = new HashMap<>();
        OkHttpUtils.getInstance().doPost("https://read.shop.example/read_interface/cmd/", "icbc", "queryIcbcPayCode", params, new OkHttpListener() {
            @Override
            public void start() {
                showLoading();
            }

            @Override
            public void success(String responseStr) {
                JSONObject root = JSON.parseObject(responseStr);
                // Each step allows the previous one to be missing, so a null root, a missing
                // result or an absent payCode all end in the failure branch below.
                JSONObject result = root == null ? null : root.getJSONObject("result");
                String payCode = result == null ? null : result.getString("payCode");
                if (TextUtils.isEmpty(payCode)) {
                    // The image is cleared so an earlier code does not stay on screen after a
                    // failed refresh.
                    qrcodeIv.setImageBitmap(null);
                    payCodeTv.setText("付款码获取失败，请刷新");
                    return;
                }
                // The QR image holds the raw code with no spaces; the spaces below only affect the
                // printed text. For example, "1234567890" prints as "1234 5678 90", because the
                // lookahead (?=.) adds no space after the last group.
                qrcodeIv.setImageBitmap(ZXingUtils.createQRImage(payCode, 500, 500));
                // The digits are shown in groups of four under the code.
                payCodeTv.setText(payCode.replaceAll("(.{4})(?=.)", "$1 "));
            }

            @Override
            public void fail(String code, String msg) {
                // A server failure changes only the text and shows the message; the previous QR
                // image stays in place.
                payCodeTv.setText("付款码获取失败，请刷新");
                toast(msg);
            }

            @Override
            public void connectFail(String e) {
                // A network failure only shows a toast; the image and text are left unchanged.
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
