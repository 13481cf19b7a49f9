/*
 * Hosts one web page in a WebView and adds a title bar with back, close and share buttons.
 * initParms reads the launch extras first, because initView uses them to set the title and the
 * share button and to wire both WebView clients. doBusiness then starts the load through loadPage.
 * Links that are not web links go to other apps through openOutside, and back steps through the
 * page history before leaving. Sharing uses the URL the page currently shows. onDestroy tears the
 * WebView down and nulls the field, and goBack checks for that null.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.tools.Tools;
import com.norsalia.users.ui.SharePopupWindow;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shows a web page (agreements, activities, h5 modules, pushed links).
 * Extras: "url" the page, "title" the title (the page's own title where empty), "sharePic" the
 * picture of a share, "isShowShare" whether the share button shows (default true), "contentId"
 * the activity id, which lets the page also be shared to the city circle.
 */
public class WebViewAct extends BaseActivity {

    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SHARE_PIC = "sharePic";
    public static final String KEY_IS_SHOW_SHARE = "isShowShare";
    public static final String KEY_CONTENT_ID = "contentId";

    ImageView backIv;
    ImageView closeIv;
    TextView titleTv;
    ImageView rightIv;
    ProgressBar progressBar;
    WebView webView;

    protected String mUrl;
    protected String mTitle;
    private String mSharePicture;
    /**
     * Stays true when the extra is absent, because getBoolean falls back to the default given in
     * initParms.
     */
    private boolean isShowShare = true;
    private String contentId;

    @Override
    public int getLayout() {
        return R.layout.act_web_view;
    }

    @Override
    public void initParms(Bundle parms) {
        mUrl = parms.getString(KEY_URL);
        mTitle = parms.getString(KEY_TITLE);
        mSharePicture = parms.getString(KEY_SHARE_PIC);
        isShowShare = parms.getBoolean(KEY_IS_SHOW_SHARE, true);
        contentId = parms.getString(KEY_CONTENT_ID);
    }

    @Override
    public void initView(View view) {
        backIv = (ImageView) findViewById(R.id.back_iv);
        closeIv = (ImageView) findViewById(R.id.close_iv);
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightIv = (ImageView) findViewById(R.id.right_iv);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView = (WebView) findViewById(R.id.web_view);
        backIv.setOnClickListener(this);
        closeIv.setOnClickListener(this);
        closeIv.setVisibility(View.GONE);
        titleTv.setText(mTitle);
        // Sharing needs a URL, so the button stays hidden without one even when the opener asked
        // for sharing.
        if (isShowShare && !TextUtils.isEmpty(mUrl)) {
            rightIv.setVisibility(View.VISIBLE);
            rightIv.setImageResource(R.drawable.ic_share_black);
            rightIv.setOnClickListener(this);
        } else {
            rightIv.setVisibility(View.GONE);
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link itself. openOutside
                // returns false only for empty or http(s) links, which then load in place.
                return openOutside(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                // Close appears only once the page has history, when back would step through pages
                // instead of leaving. It lets the user leave in one tap.
                closeIv.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides at 100 here as well as in onPageFinished, so either callback alone
                // clears it.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title passed by the opener always wins. The page's own title only fills an
                // empty bar, and an empty page title never overwrites it.
                if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(title)) {
                    titleTv.setText(title);
                }
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // With no URL nothing loads and the page stays blank. Only back or close leave it.
        if (TextUtils.isEmpty(mUrl)) {
            toast("页面地址为空");
            return;
        }
        loadPage(webView, mUrl);
    }

    /** Loads the page; WebViewPayAct adds its referer. */
    protected void loadPage(WebView webView, String url) {
        webView.loadUrl(url);
    }

    /**
     * A link of another scheme (tel:, weixin:, alipays:, an app's own) opens its app; web links
     * stay in the page.
     */
    protected boolean openOutside(String url) {
        // Web links and empty links are handed back to the WebView with false.
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent;
            // An intent: link carries a whole Intent. Adding BROWSABLE and clearing the component
            // and selector means it can only reach activities that accept browsable links, not a
            // component named inside the link.
            if (url.startsWith("intent:")) {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            } else {
                // Any other scheme, such as tel: or weixin:, is offered through ACTION_VIEW to
                // whichever app handles it.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            }
            startActivity(intent);
        } catch (Exception e) {
            toast("未安装可以打开该链接的应用");
        }
        // Returns true even after a failure, so the WebView never tries to load a scheme it cannot
        // show.
        return true;
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                goBack();
                break;
            case R.id.close_iv:
                finish();
                break;
            case R.id.right_iv:
                doShare();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // System back follows the same rule as the back icon.
        goBack();
    }

    /** Back through the page's history, then out of the screen. */
    private void goBack() {
        // webView is null after onDestroy, so a late back press just finishes.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Shares the page: to the city circle (when it is an activity with an id), WeChat, Moments,
     * QQ and Qzone.
     */
    private void doShare() {
        // With no opener title, this is whatever the bar shows, which may be the page's own title
        // set in onReceivedTitle.
        final String shareTitle = TextUtils.isEmpty(mTitle) ? titleTv.getText().toString() : mTitle;
        // Uses the current URL, so a user who followed links shares the page they see. Before any
        // load getUrl is null and the launch URL is used.
        final String shareUrl = webView.getUrl() == null ? mUrl : webView.getUrl();
        // The third argument asks for the city-circle entry only when a contentId came with the
        // page. Type 0 below answers that entry.
        Tools.showActionSheet(this, true, !TextUtils.isEmpty(contentId), new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(int type) {
                switch (type) {
                    // Sends the activity to PublicSayAct as a shared post, with the title used as
                    // both its name and its description.
                    case 0:
                        Bundle bundle = new Bundle();
                        bundle.putString("activityPic", mSharePicture);
                        bundle.putString("activityName", shareTitle);
                        bundle.putString("activityId", contentId);
                        bundle.putString("activityDesc", shareTitle);
                        bundle.putBoolean("isShare", true);
                        bundle.putSerializable("enlosureType", EnlosureType.ACTIVITY);
                        startActivityIfLogined(PublicSayAct.class, bundle);
                        break;
                    case 1:
                        // WeChat and Moments first check for the WeChat client and show a toast
                        // instead of sharing. QQ and Qzone share with no check.
                        if (Tools.isWeixinAvilible(mContext)) {
                            ShareUtils.shareWeb(WebViewAct.this, shareUrl, shareTitle, shareTitle, mSharePicture, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                        } else {
                            toast("请安装微信客户端");
                        }
                        break;
                    case 2:
                        if (Tools.isWeixinAvilible(mContext)) {
                            ShareUtils.shareWeb(WebViewAct.this, shareUrl, shareTitle, shareTitle, mSharePicture, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                        } else {
                            toast("请安装微信客户端");
                        }
                        break;
                    case 3:
                        ShareUtils.shareWeb(WebViewAct.this, shareUrl, shareTitle, shareTitle, mSharePicture, R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                        break;
                    case 4:
                        ShareUtils.shareWeb(WebViewAct.this, shareUrl, shareTitle, shareTitle, mSharePicture, R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Stops loading and detaches both clients before destroy, so no callback reaches the
            // views of a finished screen.
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
