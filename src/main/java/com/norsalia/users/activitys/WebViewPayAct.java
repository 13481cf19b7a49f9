package com.norsalia.users.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * A payment web page: as WebViewAct, and every page load (the pay page and the pay provider's
 * pages it goes on to) carries the referer the pay provider checks; the provider's app links
 * (weixin://, alipays://) open the provider's app.
 * Extras: those of WebViewAct and "referer".
 */
public class WebViewPayAct extends WebViewAct {

    public static final String KEY_REFERER = "referer";

    private String referer;

    @Override
    public void initParms(Bundle parms) {
        super.initParms(parms);
        referer = parms.getString(KEY_REFERER);
    }

    @Override
    protected void loadPage(WebView webView, String url) {
        // The first load carries the Referer header too.
        webView.loadUrl(url, refererHeaders());
    }

    @Override
    protected boolean openOutside(String url) {
        // A WebView's own navigation does not add custom headers. So with a referer, each http(s)
        // link is loaded here with the header, and true stops the default load. Without a referer,
        // this behaves as WebViewAct.
        if (!TextUtils.isEmpty(referer) && !TextUtils.isEmpty(url)
                && (url.startsWith("http://") || url.startsWith("https://"))) {
            webView.loadUrl(url, refererHeaders());
            return true;
        }
        return super.openOutside(url);
    }

    private Map<String, String> refererHeaders() {
        Map<String, String> headers = new HashMap<>();
        // An empty referer gives an empty map, so the load adds no header.
        if (!TextUtils.isEmpty(referer)) {
            headers.put("Referer", referer);
        }
        return headers;
    }
}
