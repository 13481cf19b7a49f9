// Stand-in for the AMap 3D map (com.amap.api:3dmap 8.0.0: served, but it needs native libraries a JVM cannot load): called members only, written from the app's callers.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

/** An icon as it was given: a drawable resource, a bitmap, or a default marker of a hue. */
public final class BitmapDescriptor {
    private final int resourceId;
    private final Bitmap bitmap;
    private final float hue;

    BitmapDescriptor(int resourceId, Bitmap bitmap, float hue) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
        this.hue = hue;
    }

    /**
     * Null unless built fromBitmap, unlike the SDK, which decodes resources into a bitmap.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
