/*
 * Turns a pickup-order info response into a PropertyPickupInfo, or returns null when the JSON is
 * unreadable, resultcode is not "0" or "result" is missing. On success the scalar fields are
 * copied as trimmed strings. The station, address and reserve-date lists get one entry per
 * non-null array element, and the period and quick-remark lists get each non-empty string. A
 * missing array adds nothing to its list.
 */
package com.norsalia.users.tools;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.beans.PickupStationBean;
import com.norsalia.users.beans.PropertyPickupInfo;

import java.util.List;

public final class PropertyPickupInfoParser {

    private PropertyPickupInfoParser() {
    }

    /**
     * Every failure returns the same null, so callers cannot tell a parse error from a refused
     * request.
     */
    public static PropertyPickupInfo parse(String jsonData) {
        PropertyPickupInfo info;
        JSONObject root;
        try {
            root = JSON.parseObject(jsonData);
        } catch (Exception e) {
            return null;
        }
        // The code is read through value, so surrounding spaces around "0" still count as success.
        if (root == null || !"0".equals(value(root, "resultcode"))) {
            return null;
        }
        JSONObject data = root.getJSONObject("result");
        if (data == null) {
            return null;
        }
        info = new PropertyPickupInfo();
        // Numbers stay text: pointBalance 120 is stored as "120". A missing key or "null" gives
        // "".
        info.authIdentity = value(data, "authIdentity");
        info.authStatus = value(data, "authStatus");
        info.deliveryFee = value(data, "deliveryFee");
        info.evaluateCount = value(data, "evaluateCount");
        info.exchangeRule = value(data, "exchangeRule");
        info.pointBalance = value(data, "pointBalance");
        info.pointPayMaxPercent = value(data, "pointPayMaxPercent");
        info.pointPerYuan = value(data, "pointPerYuan");
        info.submitTips = value(data, "submitTips");
        // 自提点列表
        JSONArray stationArray = data.getJSONArray("stationList");
        if (stationArray != null) {
            for (int i = 0; i < stationArray.size(); i++) {
                JSONObject item = stationArray.getJSONObject(i);
                if (item != null) {
                    // Each station needs only a non-null element; any missing id, name or address
                    // becomes "".
                    info.stationList.add(new PickupStationBean(value(item, "id"), value(item, "stationName"), value(item, "address")));
                }
            }
        }
        JSONArray addressArray = data.getJSONArray("addressList");
        if (addressArray != null) {
            for (int i = 0; i < addressArray.size(); i++) {
                JSONObject item = addressArray.getJSONObject(i);
                if (item == null) {
                    continue;
                }
                PropertyPickupInfo.Address address = new PropertyPickupInfo.Address();
                address.id = value(item, "id");
                address.consignee = value(item, "consignee");
                address.phone = value(item, "phone");
                address.hidePhone = value(item, "hidePhone");
                address.fullAddress = value(item, "fullAddress");
                address.detailAddress = value(item, "detailAddress");
                // isDefault keeps its raw text and is not turned into a boolean.
                address.isDefault = value(item, "isDefault");
                info.addressList.add(address);
            }
        }
        JSONArray dateArray = data.getJSONArray("reserveDateList");
        if (dateArray != null) {
            for (int i = 0; i < dateArray.size(); i++) {
                JSONObject item = dateArray.getJSONObject(i);
                if (item == null) {
                    continue;
                }
                PropertyPickupInfo.ReserveDate date = new PropertyPickupInfo.ReserveDate();
                date.date = value(item, "date");
                date.dateText = value(item, "dateText");
                info.reserveDateList.add(date);
            }
        }
        // 预约时间段与常用备注都是简单字符串数组，直接循环收集即可。
        addStrings(info.reservePeriodList, data.getJSONArray("reservePeriodList"));
        addStrings(info.quickRemarkList, data.getJSONArray("quickRemarkList"));
        return info;
    }

    /**
     * Non-string elements become their text, and null or empty elements are skipped. These values
     * are not trimmed, unlike those from value, so " " is kept.
     */
    private static void addStrings(List<String> target, JSONArray array) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.size(); i++) {
            String value = array.getString(i);
            if (!TextUtils.isEmpty(value)) {
                target.add(value);
            }
        }
    }

    /**
     * A null object, a missing key and the text "null" in any case all give ""; other values are
     * trimmed.
     */
    private static String value(JSONObject object, String key) {
        String value = object == null ? "" : object.getString(key);
        return value == null || "null".equalsIgnoreCase(value) ? "" : value.trim();
    }
}
