// Stand-in for the AMap 3D map (com.amap.api:3dmap 8.0.0: served, but it needs native libraries a JVM cannot load): called members only, written from the app's callers.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/** A camera move: a new target and/or zoom, or a box to fit into the view. */
public final class CameraUpdate {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;
    private static final double TILE_SIZE = 256;

    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this update, for a map view of the given size in pixels. */
    CameraPosition apply(CameraPosition current, int width, int height) {
        if (bounds != null) {
            LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            float fitZoom = current.zoom;
            if (width > 2 * padding && height > 2 * padding) {
                double lngFraction = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
                double latFraction = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
                double zoomX = lngFraction <= 0 ? MAX_ZOOM : log2((width - 2 * padding) / (TILE_SIZE * lngFraction));
                double zoomY = latFraction <= 0 ? MAX_ZOOM : log2((height - 2 * padding) / (TILE_SIZE * latFraction));
                fitZoom = (float) Math.min(zoomX, zoomY);
            }
            return new CameraPosition(center, clamp(fitZoom), current.tilt, current.bearing);
        }
        return new CameraPosition(target != null ? target : current.target,
                zoom != null ? clamp(zoom) : current.zoom, current.tilt, current.bearing);
    }

    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 * Math.log((1 + sin) / (1 - sin));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
