// Part of the AMap search stand-in (not in the served SDK; search needs the maker's servers): reads the answers from the server stand-in's data folder.
//
// The folder is named by the system property norsalia.server.data (the same folder the app's
// server stand-in answers from). Files, UTF-8 JSON:
//   amap.poiSearch.json  an array of POIs: [{"title":..., "snippet":..., "latitude":25.55, "longitude":103.25,
//                        "cityName":..., "adName":..., "provinceName":...}, ...] ("adCode" optional)
//   amap.regeocode.json  one object: {"formatAddress":..., "province":..., "city":..., "district":...,
//                        "township":..., "pois":[POIs as above]} (only formatAddress and pois are read)
// A missing folder or file answers rCode 1804 (the service can't be reached), unreadable JSON 1801.
package com.amap.api.services.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class ServiceData {
    public static final String DATA_PROPERTY = "norsalia.server.data";
    private static final double EARTH_RADIUS = 6371008.8;

    private ServiceData() {
    }

    public static JSONArray readArray(String fileName) throws AMapException {
        Object json = read(fileName);
        if (!(json instanceof JSONArray)) {
            throw new AMapException("协议解析错误 - ProtocolException (" + fileName + " is not a JSON array)",
                    AMapException.CODE_AMAP_CLIENT_ERROR_PROTOCOL);
        }
        return (JSONArray) json;
    }

    public static JSONObject readObject(String fileName) throws AMapException {
        Object json = read(fileName);
        if (!(json instanceof JSONObject)) {
            throw new AMapException("协议解析错误 - ProtocolException (" + fileName + " is not a JSON object)",
                    AMapException.CODE_AMAP_CLIENT_ERROR_PROTOCOL);
        }
        return (JSONObject) json;
    }

    private static Object read(String fileName) throws AMapException {
        String folder = System.getProperty(DATA_PROPERTY);
        if (folder == null || folder.isEmpty()) {
            throw new AMapException("未知主机 - UnKnowHostException (" + DATA_PROPERTY + " not set)",
                    AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION);
        }
        File file = new File(folder, fileName);
        if (!file.isFile()) {
            throw new AMapException("未知主机 - UnKnowHostException (no " + file + ")",
                    AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION);
        }
        try {
            Object json = JSON.parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            if (json == null) throw new IOException("empty");
            return json;
        } catch (IOException | RuntimeException e) {
            throw new AMapException("协议解析错误 - ProtocolException (" + file + ": " + e.getMessage() + ")",
                    AMapException.CODE_AMAP_CLIENT_ERROR_PROTOCOL);
        }
    }

    /** POIs of a JSON array; each one's distance from center when a center is given. */
    public static List<PoiItem> poiItems(JSONArray array, LatLonPoint center) {
        List<PoiItem> items = new ArrayList<>();
        if (array == null) return items;
        for (int i = 0; i < array.size(); i++) {
            JSONObject o = array.getJSONObject(i);
            if (o == null) continue;
            LatLonPoint point = new LatLonPoint(o.getDoubleValue("latitude"), o.getDoubleValue("longitude"));
            PoiItem item = new PoiItem(String.valueOf(i), point, text(o, "title"), text(o, "snippet"));
            item.setProvinceName(text(o, "provinceName"));
            item.setCityName(text(o, "cityName"));
            item.setAdName(text(o, "adName"));
            item.setAdCode(text(o, "adCode"));
            if (center != null) {
                item.setDistance((int) Math.round(distance(center, point)));
            }
            items.add(item);
        }
        return items;
    }

    public static String text(JSONObject o, String key) {
        String value = o.getString(key);
        return value == null ? "" : value;
    }

    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
