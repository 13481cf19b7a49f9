/*
 * Shows the coupon usage rules by loading a page from the app's web address into a WebView, with a
 * back button that closes the screen.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.base.ContactUtils;

/**
 * 抵用券使用说明：打开应用网站上的抵用券规则页。
 */
public class CouponDescAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    WebView webView;

    @Override
    public int getLayout() {
        return R.layout.act_coupon_desc;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView(View view) {
        setSheetStatusBar();
        backIv = (ImageView) findViewById(R.id.back_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        webView = (WebView) findViewById(R.id.web_view);
        titleTv.setText("使用说明");
        backIv.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Setting a WebViewClient keeps followed links inside this WebView instead of handing them
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        // The page address is ContactUtils.getWebViewWapUrl applied to the path coupon/desc.
        webView.loadUrl(ContactUtils.getWebViewWapUrl("coupon/desc"));
    }

    @Override
    public void widgetClick(View v) {
        // Only the back button is registered as a click target, so back_iv is the one case.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
