// Stand-in for Umeng share and third-party sign-in (not served; sign-in and sharing go through QQ/WeChat, which are never installed here): called members only, written from the app's callers.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** An image as given: a drawable resource, a URL or file path, or a bitmap. */
public class UMImage extends BaseMediaObject {
    private final int resourceId;
    private final String url;
    private final Bitmap bitmap;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
        this.url = null;
        this.bitmap = null;
    }

    public UMImage(Context context, String url) {
        this.resourceId = 0;
        this.url = url;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.resourceId = 0;
        this.url = null;
        this.bitmap = bitmap;
    }

    public String toUrl() {
        return url;
    }
}
