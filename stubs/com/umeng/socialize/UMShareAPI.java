// Stand-in for Umeng share and third-party sign-in (not served; sign-in and sharing go through QQ/WeChat, which are never installed here): called members only, written from the app's callers.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

/** Sign-in through QQ/WeChat: neither is installed, so getPlatformInfo ends in onError (2008). */
public class UMShareAPI {
    /** UMAuthListener's action code for getPlatformInfo. */
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (context != null) {
            ContextUtil.setContext(context);
        }
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, ACTION_GET_PROFILE, new Throwable(ShareAction.NOT_INSTALLED));
            }
        });
    }

    /** No QQ/WeChat screen was started, so no result of theirs comes back. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
