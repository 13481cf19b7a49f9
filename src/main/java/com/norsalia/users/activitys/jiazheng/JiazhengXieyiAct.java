/*
 * Loads an agreement URL built by ContactUtils into a WebView in doBusiness, after initView has
 * set the title and the WebView client. The WebView is destroyed when the page closes.
 */
package com.norsalia.users.activitys.jiazheng;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;

/**
 * 协议页：按 selectNum 打开对应的协议网页（1 会员服务协议，2 家政服务协议，其他为用户协议），标题由打开方给出。
 */
public class JiazhengXieyiAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    WebView webView;

    private String title = "";
    private int selectNum = 0;

    @Override
    public int getLayout() {
        return R.layout.act_jiazheng_xieyi;
    }

    @Override
    public void initParms(Bundle parms) {
        title = parms.getString("title", "");
        // Without the extra, selectNum is 0, which reaches the default branch below.
        selectNum = parms.getInt("selectNum", 0);
    }

    @Override
    public void initView(View view) {
        backIv = findViewById(R.id.back_iv);
        titleTv = findViewById(R.id.title_tv);
        webView = findViewById(R.id.web_view);
        setBarColor(R.color.color_ffffff, true);
        // An empty or missing title falls back to 服务协议.
        titleTv.setText(TextUtils.isEmpty(title) ? "服务协议" : title);
        backIv.setOnClickListener(this);
        // With a WebViewClient set, links inside the agreement load in this WebView rather than in
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void doBusiness(Context mContext) {
        String url;
        switch (selectNum) {
            case 1:
                url = ContactUtils.getWebViewWapUrl("/agreement/member");
                break;
            case 2:
                url = ContactUtils.getWebViewWapUrl("/agreement/housekeeping");
                break;
            default:
                url = ContactUtils.getProtocolWapUrl();
                break;
        }
        webView.loadUrl(url);
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.back_iv) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The null check covers a close before initView has found the WebView; destroying it
            // before super releases the WebView together with the page.
            webView.destroy();
        }
        super.onDestroy();
    }
}
