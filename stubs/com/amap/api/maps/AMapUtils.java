// Stand-in for the AMap 3D map (com.amap.api:3dmap 8.0.0: served, but it needs native libraries a JVM cannot load): called members only, written from the app's callers.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {
    private static final double EARTH_RADIUS = 6371008.8;

    /** Great-circle (haversine) distance in metres; -1 when either point is missing. */
    public static float calculateLineDistance(LatLng start, LatLng end) {
        if (start == null || end == null) return -1f;
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(end.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(end.longitude - start.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
