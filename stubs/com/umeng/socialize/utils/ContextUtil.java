// Stand-in for Umeng share and third-party sign-in (not served; sign-in and sharing go through QQ/WeChat, which are never installed here): called members only, written from the app's callers.
package com.umeng.socialize.utils;

import android.content.Context;

/** The application context the SDK was given (UMShareAPI.get / ShareAction record it), or null. */
public class ContextUtil {
    private static Context context;

    private ContextUtil() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context value) {
        context = value == null ? null : value.getApplicationContext();
    }
}
