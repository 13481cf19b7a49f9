// Stand-in for AMap location (com.amap.api:location 6.5.1: served, but it needs a device): called members only, written from the app's callers.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
