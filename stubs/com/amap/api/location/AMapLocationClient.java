// Stand-in for AMap location (com.amap.api:location 6.5.1: served, but it needs a device): called members only, written from the app's callers.
//
// Where the device is: the system property norsalia.location, "lat,lng,province,city,district,address"
// (for example -Dnorsalia.location=25.558163,103.256559,云南省,昆明市,寻甸回族彝族自治县,仁德街道北大街1号;
// the address may itself hold commas). It becomes the fix's latitude/longitude, province, city,
// district and address; poiName and description are the address too, adCode is empty. Unset or
// malformed, every request fails with error code 13 and an error info, as a phone without a fix does.
// The fix reaches the listener posted on the main looper: once per startLocation for a one-shot
// option, else again every option interval until stopLocation.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String LOCATION_PROPERTY = "norsalia.location";
    private static final int ERROR_CODE_NO_FIX = 13;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            if (option.isOnceLocation()) {
                started = false;
            } else {
                mainHandler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(currentLocation());
            }
        }
    };

    /** Throws as the served constructor may (privacy consent); this stand-in never does. */
    public AMapLocationClient(Context context) throws Exception {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        mainHandler.removeCallbacks(report);
        started = true;
        mainHandler.post(report);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("lbs");
        String value = System.getProperty(LOCATION_PROPERTY);
        String[] parts = value == null ? new String[0] : value.split(",", 6);
        try {
            if (parts.length < 2) throw new NumberFormatException("no latitude,longitude");
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            location.setErrorCode(ERROR_CODE_NO_FIX);
            location.setErrorInfo("定位失败，没有可用的位置（未设置 " + LOCATION_PROPERTY + "）");
            return location;
        }
        location.setProvince(part(parts, 2));
        location.setCity(part(parts, 3));
        location.setDistrict(part(parts, 4));
        location.setAddress(part(parts, 5));
        location.setPoiName(part(parts, 5));
        location.setDescription(part(parts, 5));
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static String part(String[] parts, int index) {
        return parts.length > index ? parts[index].trim() : "";
    }
}
