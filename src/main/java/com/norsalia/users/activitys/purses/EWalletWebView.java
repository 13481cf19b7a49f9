/*
 * Loads the page given in the "url" extra in a WebView with JavaScript and DOM storage turned on.
 * The title comes from the "title" extra, or a default when that is empty. The toolbar back button
 * and the hardware back key both go through goBack, which steps back in the page history first and
 * closes the screen only when there is no earlier page. An empty url closes the screen with a
 * toast before anything loads, and onDestroy destroys the WebView.
 */
package com.norsalia.users.activitys.purses;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;

/**
 * 电子钱包的网页（开户 H5 等），地址在 "url"，标题可由 "title" 给出。
 */
public class EWalletWebView extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    WebView webView;

    private String url;
    private String title;

    @Override
    public int getLayout() {
        return R.layout.act_e_wallet_web;
    }

    @Override
    public void initParms(Bundle parms) {
        // A missing extra leaves url or title null; both are later checked with TextUtils.isEmpty.
        url = parms.getString("url");
        title = parms.getString("title");
    }

    @Override
    public void initView(View view) {
        setTransBar(true);
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        webView = (WebView) findViewById(R.id.web_view);
        titleTv.setText(TextUtils.isEmpty(title) ? "电子钱包" : title);
        backIv.setOnClickListener(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links stay inside this screen.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void doBusiness(Context mContext) {
        // A null or empty address never reaches loadUrl; the screen shows a message and closes.
        if (TextUtils.isEmpty(url)) {
            toast("页面地址错误");
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                goBack();
                break;
        }
    }

    private void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            // Returning true consumes the key, so the default back handling does not close the
            // screen while page history remains.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed before the superclass teardown.
            webView.destroy();
        }
        super.onDestroy();
    }
}
