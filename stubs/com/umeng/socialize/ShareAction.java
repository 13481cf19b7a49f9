// Stand-in for Umeng share and third-party sign-in (not served; sign-in and sharing go through QQ/WeChat, which are never installed here): called members only, written from the app's callers.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.utils.ContextUtil;

/**
 * Keeps what is to be shared; share() and open() end as they do with no QQ/WeChat installed: the
 * listener's onError (posted on the main looper) for the platform, with Umeng's "not installed"
 * message (error code 2008). open() has no share board to show, so the platform is the one set, or
 * the first of the display list.
 */
public class ShareAction {
    static final String NOT_INSTALLED = "错误码：2008 错误信息：没有安装应用";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private BaseMediaObject media;
    private String text;
    private String follow;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
        if (activity != null) {
            ContextUtil.setContext(activity);
        }
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms == null ? new SHARE_MEDIA[0] : platforms;
        return this;
    }

    public ShareAction withMedia(com.umeng.socialize.media.UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(com.umeng.socialize.media.UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(com.umeng.socialize.media.UMMin min) {
        this.media = min;
        return this;
    }

    /**
     * Text, media and follow are only stored and never read here, while Umeng passes them to the
     * platform it shares to.
     */
    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withFollow(String follow) {
        this.follow = follow;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        failNotInstalled(platform);
    }

    public void open() {
        failNotInstalled(platform != null ? platform : displayList.length > 0 ? displayList[0] : null);
    }

    private void failNotInstalled(final SHARE_MEDIA target) {
        final UMShareListener callback = listener;
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(target, new Throwable(NOT_INSTALLED));
            }
        });
    }
}
