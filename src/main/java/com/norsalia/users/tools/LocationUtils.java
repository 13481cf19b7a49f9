/*
 * Configures a one-shot, high-accuracy AMap location request with address lookup and applies it to
 * CommonApplication.mLocationClient, which all instances share. Each instance made by the
 * constructor or by getInstance applies its option to that shared client at once, and
 * startLocation applies it again before starting. Each method first checks the shared client for
 * null. Until the application creates that client, nothing is started, and startLocation hands the
 * listener a null result.
 */
package com.norsalia.users.tools;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.norsalia.users.base.CommonApplication;

public class LocationUtils {

    /**
     * Milliseconds, passed to setHttpTimeOut.
     */
    private static final int TIME_OUT = 10000;
    private static final int INTERVAL_TIME = 30000;

    public AMapLocationClientOption mLocationOption = null;

    public LocationUtils() {
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setMockEnable(true);

        mLocationOption.setOnceLocation(true);
        mLocationOption.setHttpTimeOut(TIME_OUT);
        mLocationOption.setLocationCacheEnable(true);
        if(CommonApplication.mLocationClient != null) {
            CommonApplication.mLocationClient.setLocationOption(mLocationOption);
        }
    }

    public static LocationUtils getInstance() {
        return new LocationUtils();
    }

    /**
     * 启动定位
     */
    public void startLocation(boolean singleLoaction, AMapLocationListener locationListener) {
        if(CommonApplication.mLocationClient == null) {
            if(locationListener != null) {
                // With no client, the listener is called at once on the caller's thread with a
                // null location, so callers must handle null.
                locationListener.onLocationChanged(null);
            }
            return;
        }
        mLocationOption.setOnceLocation(true);//设置单次定位

        mLocationOption.setOnceLocationLatest(true);
        // Applying the option again here makes the shared client use these settings even if
        // another instance changed them after this one was built.
        CommonApplication.mLocationClient.setLocationOption(mLocationOption);
        CommonApplication.mLocationClient.setLocationListener(locationListener);
        CommonApplication.mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // The isStarted check means stop is only sent to a client that is running.
        if(CommonApplication.mLocationClient != null && CommonApplication.mLocationClient.isStarted()) {
            CommonApplication.mLocationClient.stopLocation();
        }
    }

    /**
     * A listener for one location fix: told the location (null where there is no location
     * client).
     */
    public interface OnSingleLocationListener extends AMapLocationListener {
        void locationComplected(AMapLocation location);

        @Override
        default void onLocationChanged(AMapLocation location) {
            locationComplected(location);
        }
    }

    /**
     * 销毁location
     */
    public void destoryLocation() {
        if(CommonApplication.mLocationClient != null) {
            stopLocation();
            // Stops first and then calls onDestroy on the shared client, which affects every
            // instance.
            CommonApplication.mLocationClient.onDestroy();
        }
    }
}
