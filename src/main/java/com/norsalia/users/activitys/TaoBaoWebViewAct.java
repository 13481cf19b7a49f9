/*
 * Shows a product or activity page in an X5WebView with a title bar and an optional share button.
 * Launch extras supply the address, title, share picture, content id and two flags; isShowClose
 * decides whether the back button walks the web history and whether shares use fixed promotional
 * text. Links with non-web schemes are handed to other apps through intent URIs. Sharing first
 * strips user-specific query parameters from the address, then fetches a slogan for the content id
 * in the background before dispatching to the chosen target.
 */
package com.norsalia.users.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.beans.EnlosureType;
import com.norsalia.users.beans.GeneralResultBean;
import com.norsalia.users.beans.SloganResult;
import com.norsalia.users.exception.InterfaceFailException;
import com.norsalia.users.net.GeneralOnSubscribe;
import com.norsalia.users.tools.ShareUtils;
import com.norsalia.users.ui.SharePopupWindow;
import com.norsalia.users.ui.X5WebView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * 淘宝详情展示Activity
 */
public class TaoBaoWebViewAct extends BaseActivity {

    ImageView backIv;
    TextView titleTv;
    ImageView rightIv;
    X5WebView tencetTbsWebview;

    /**
     * When false, the share button is never made visible or given a click listener.
     */
    private boolean isShowShare = true;
    /**
     * 0 makes the back button close the page at once; any other value makes it step back through
     * web history first and also swaps in fixed share text.
     */
    private int isShowClose = 0;//是否展示叉叉
    private String mUrl;//url地址
    private String mTitle;//标题
    private String mSharePicture;//分享图片
    /**
     * Sent as the query key for the slogan lookup and as the activity id when sharing inside the
     * app; when null, no lookup is made.
     */
    private String contentId;
    public static final String KEY_CONTENT_ID = "contentId";

    @Override
    public int getLayout() {
        return R.layout.act_webview;
    }

    @Override
    public void initParms(Bundle parms) {
        // Absent keys leave sharing on, isShowClose at 0 and the strings null.
        isShowShare = parms.getBoolean("isShowShare", true);
        isShowClose = parms.getInt("isShowClose", 0);
        mTitle = parms.getString("title");
        mUrl = parms.getString("url");
        mSharePicture = parms.getString("sharePic");
        contentId = parms.getString(KEY_CONTENT_ID);
    }

    @Override
    public void initView(View mainView) {
        backIv.setOnClickListener(this);
        titleTv.setText(mTitle);
        if (isShowShare) {
            rightIv.setVisibility(View.VISIBLE);
            rightIv.setImageResource(R.drawable.ic_share_black);
            rightIv.setOnClickListener(this);
        }
    }


    @Override
    public void doBusiness(Context mContext) {
        // Clearing the cache, including disk files, makes each visit fetch the page fresh.
        tencetTbsWebview.clearCache(true);
        tencetTbsWebview.loadUrl(mUrl);
        tencetTbsWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling the handler stops loading any resource whose certificate check fails,
                // instead of proceeding.
                sslErrorHandler.cancel();
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    //如果不是http或https链接，打开对应的app
                    if (!TextUtils.isEmpty(url) && !url.startsWith("http") && !url.startsWith("https")) {
                        // The address is parsed as an intent URI; the component is cleared so the
                        // system resolves the handler from the data and the browsable category,
                        // and this page is finished once the other app starts.
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        startActivity(intent);
                        finish();
                        return true;
                    }
                } catch (Exception e) {
                    // A malformed URI or no matching app lands here, and returning false lets the
                    // WebView try to load the address itself.
                    e.printStackTrace();
                    return false;
                }
                return false;
            }


            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {

                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        int i = v.getId();
        // With isShowClose set, back only leaves the activity once the WebView has no earlier
        // page.
        if (i == R.id.back_iv) {
            if (isShowClose != 0) {
                if (tencetTbsWebview.canGoBack()) {
                    tencetTbsWebview.goBack();
                } else {
                    finish();
                }
            } else {
                finish();
            }

        } else if (i == R.id.right_iv) {
            doShare();

        }
    }


    private WebViewClient client = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (url.contains("https://mobile.yangkeduo.com/app.html?launch_url")) {
                finish();
            }

        }

    };

    int state = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Resets state to 0 each time the page returns to the foreground and logs it under the
        // test2 tag.
        state = 0;
        Log.i("test2", "state=" + state);
    }

    /**
     * Builds the address to share by removing query parameters whose names start with userkey or
     * apptype, case-insensitively, and keeping the rest in order. For example
     * a?userKey=1&x=2&appType=3 becomes a?x=2, and a?userKey=1 becomes a with no question mark. An
     * address with no question mark or more than one is returned unchanged, and an empty address
     * is replaced by a fixed fallback.
     */
    private String filterParam() {
        String result = "";
        if (!TextUtils.isEmpty(mUrl)) {
            String[] tempA = mUrl.split("[?]");
            if (tempA.length == 2) {
                String[] param = tempA[1].split("[&]");
                LinkedList<String> linkedList = new LinkedList<>();
                Collections.addAll(linkedList, param);
                Iterator<String> iterator = linkedList.iterator();
                while (iterator.hasNext()) {
                    // Only the lowercased copy is tested; the list keeps the original spelling of
                    // each surviving parameter.
                    String temp = iterator.next().toLowerCase();
                    if (temp.startsWith("userkey") || temp.startsWith("apptype")) {
                        iterator.remove();
                    }
                }
                // The question mark is added back only when at least one parameter survived.
                result = tempA[0] + (linkedList.size() > 0 ? "?" : "");
                for (int i = 0; i < linkedList.size(); i++) {
                    String temp = linkedList.get(i);
                    if (i > 0) {
                        temp = "&" + temp;
                    }
                    result += temp;
                }
            } else {
                result = mUrl;
            }
        } else {
            result = "https://wap.shop.example";
        }
        return result;
    }

    private void doShare() {
        // The cleaned address is computed once, before the share sheet opens, and captured by the
        // callbacks.
        final String shareUrl = filterParam();
        showShareActionSheet(this, isShowClose == 0, false, new SharePopupWindow.OnShareClickListener() {
            @Override
            public void onClick(final int id) {
                // Each tap on a share target runs its own slogan lookup, and the share happens
                // only inside the callback, so it waits for that lookup to finish.
                querySlogan(new QuerySloganListener() {
                    @Override
                    public void onGetSlogan(String desc) {
                        String mShareUrl;
                        if (isShowClose == 0) {
                            mShareUrl = shareUrl;
                        } else {
                            mShareUrl = shareUrl;
                            // With isShowClose set, the title field itself is overwritten, so the
                            // title bar text stays as it was while this and later shares use the
                            // new text; the fetched slogan is discarded.
                            mTitle = "我发现了一个不错的平台，推荐给你，快来加盟吧";
                            desc = "同城生活服务平台";
                        }
                        // Target 0 posts inside the app through PublicSayAct with the picture,
                        // title, content id and slogan; 1 to 4 share the web link to WeChat,
                        // WeChat Moments, QQ and QZone; any other id does nothing.
                        switch (id) {
                            case 0:
                                Bundle bundle = new Bundle();
                                bundle.putString("activityPic", mSharePicture);
                                bundle.putString("activityName", mTitle);
                                bundle.putString("activityId", contentId);
                                bundle.putString("activityDesc", desc);
                                bundle.putBoolean("isShare", true);
                                bundle.putSerializable("enlosureType", EnlosureType.ACTIVITY);
                                startActivity(PublicSayAct.class, bundle);
                                break;
                            case 1:
                                ShareUtils.shareWeb(TaoBaoWebViewAct.this, mShareUrl,
                                        mTitle, desc, mSharePicture, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN);
                                break;
                            case 2:
                                ShareUtils.shareWeb(TaoBaoWebViewAct.this, mShareUrl,
                                        mTitle, desc, mSharePicture, R.drawable.share_app_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                                break;
                            case 3:
                                ShareUtils.shareWeb(TaoBaoWebViewAct.this, mShareUrl,
                                        mTitle, desc, mSharePicture, R.drawable.share_app_logo, SHARE_MEDIA.QQ);
                                break;
                            case 4:
                                ShareUtils.shareWeb(TaoBaoWebViewAct.this, mShareUrl,
                                        mTitle, desc, mSharePicture, R.drawable.share_app_logo, SHARE_MEDIA.QZONE);
                                break;
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through TaoBaoWebViewAct_ViewBinding, which looks each one up by
        // id.
        ButterKnife.bind(this);
    }

    /**
     * 查询分享文案
     */
    private void querySlogan(final QuerySloganListener listener) {
        // With a content id, the slogan request runs on an IO thread and its result is delivered
        // on the main thread; doFinally hides the loading indicator after either success or
        // failure. Without one, the listener gets an empty slogan right away.
        if (contentId != null) {
            showLoading();
            Map<String, String> params = new HashMap<>(8);
            params.put(KEY_CONTENT_ID, contentId);
            Observable.create(new GeneralOnSubscribe<>("https://read.shop.example/read_interface/cmd/", "home", "queryShareSlogan", params, SloganResult.class))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            hideLoading();
                        }
                    }).subscribe(new Consumer<GeneralResultBean<SloganResult>>() {
                @Override
                public void accept(GeneralResultBean<SloganResult> resultBean) throws Exception {
                    SloganResult result = resultBean.getResult();
                    // A null result ends here without calling the listener, so no share follows; a
                    // null info becomes an empty slogan.
                    if (result != null) {
                        String desc = "";
                        if (result.getInfo() != null) {
                            desc = result.getInfo();
                        }
                        listener.onGetSlogan(desc);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Network failures show the bad-network message and interface failures show
                    // their own message; other errors show nothing.
                    if (throwable instanceof IOException) {
                        toast(R.string.bad_network);
                    } else if (throwable instanceof InterfaceFailException) {
                        toast(throwable.getMessage());
                    }
                }
            });
        } else {
            listener.onGetSlogan("");
        }
    }

    /**
     * Receives the slogan text, never null as passed by querySlogan, on the thread that delivered
     * the result.
     */
    interface QuerySloganListener {
        void onGetSlogan(String slogan);
    }
}
