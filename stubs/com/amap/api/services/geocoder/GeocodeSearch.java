// Stand-in for AMap search (com.amap.api:search 9.7.1: served, but it needs the maker's servers): called members only, written from the app's callers.
// Reverse geocoding answers from <norsalia.server.data>/amap.regeocode.json (format:
// services/core/ServiceData.java): its formatAddress, province, city and district, and its pois nearest the queried point first,
// each with its distance. The listener is answered on the main looper; a missing folder/file gives
// result null and rCode 1804. The app never calls forward geocoding, so there is none here.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceData;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String DATA_FILE = "amap.regeocode.json";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    /**
     * The context is ignored and this constructor never throws, whereas the AMap search SDK's
     * constructor throws AMapException if the app has not first reported privacy consent through
     * ServiceSettings.
     */
    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                RegeocodeResult result = null;
                int rCode = AMapException.CODE_AMAP_SUCCESS;
                try {
                    result = new RegeocodeResult(query, regeocode(query));
                } catch (AMapException e) {
                    rCode = e.getErrorCode();
                }
                if (listener != null) {
                    listener.onRegeocodeSearched(result, rCode);
                }
            }
        });
    }

    private static RegeocodeAddress regeocode(RegeocodeQuery query) throws AMapException {
        JSONObject o = ServiceData.readObject(DATA_FILE);
        List<PoiItem> pois = ServiceData.poiItems(o.getJSONArray("pois"), query.getPoint());
        Collections.sort(pois, new Comparator<PoiItem>() {
            @Override
            public int compare(PoiItem a, PoiItem b) {
                return Integer.compare(a.getDistance(), b.getDistance());
            }
        });
        return new RegeocodeAddress(ServiceData.text(o, "formatAddress"), pois,
                ServiceData.text(o, "province"), ServiceData.text(o, "city"), ServiceData.text(o, "district"));
    }
}
