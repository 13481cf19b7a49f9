/*
 * Turns JSON list and detail responses into PropertyDisplayItem objects for display. Each public
 * method requires resultcode "0", locates the data under result, and maps each JSON object by
 * trying alternative key names in order, so one mapper serves many differently named record
 * shapes. parseList and parsePropertyCenters return an empty list when nothing usable is found,
 * while parseDetail returns null. findArray searches nested objects depth-first, and first and
 * empty turn missing values into "" or a fallback.
 */
package com.norsalia.users.tools;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.beans.PropertyDisplayItem;

import java.util.ArrayList;
import java.util.List;

public final class PropertyDisplayMapper {
    private PropertyDisplayMapper() {
    }

    /**
     * Malformed JSON throws out of this method rather than giving an empty list; null entries in
     * the array are skipped and every other entry goes through map.
     */
    public static List<PropertyDisplayItem> parseList(final String body) {
        final List<PropertyDisplayItem> result = new ArrayList<PropertyDisplayItem>();
        final JSONObject object = JSON.parseObject(body);
        if (object == null || !"0".equals(object.getString("resultcode"))) {
            return result;
        }
        final JSONArray array = findArray(object.get("result"));
        if (array == null) {
            return result;
        }
        for (int i = 0; i < array.size(); i++) {
            final JSONObject item = array.getJSONObject(i);
            if (item != null) {
                result.add(map(item));
            }
        }
        return result;
    }

    /**
     * Catches parse errors and returns an empty list; each item fills only id and name, leaving
     * the other four fields "", and an item without communityName or shopName is shown as "未命名小区".
     */
    public static List<PropertyDisplayItem> parsePropertyCenters(final String body) {
        final List<PropertyDisplayItem> result = new ArrayList<PropertyDisplayItem>();
        final JSONObject root;
        try {
            root = JSON.parseObject(body);
        } catch (final Exception ignored) {
            return result;
        }
        if (root == null || !"0".equals(root.getString("resultcode"))) {
            return result;
        }
        final JSONArray array = findArray(root.get("result"));
        if (array == null) {
            return result;
        }
        for (int i = 0; i < array.size(); i++) {
            final JSONObject item = array.getJSONObject(i);
            if (item == null) {
                continue;
            }
            result.add(new PropertyDisplayItem(
                    first(item, "id", "communityConfigId"),
                    empty(first(item, "communityName", "shopName"), "未命名小区"),
                    "", "", "", ""));
        }
        return result;
    }

    /**
     * Prefers a nested object under detail, data, info or orderInfo, in that order, over the
     * result itself: for result {"data":{"title":"A"},"title":"B"} the title is "A". A bad code or
     * a non-object result gives null.
     */
    public static PropertyDisplayItem parseDetail(final String body) {
        final JSONObject object = JSON.parseObject(body);
        if (object == null || !"0".equals(object.getString("resultcode"))) {
            return null;
        }
        final Object result = object.get("result");
        if (!(result instanceof JSONObject)) {
            return null;
        }
        final JSONObject resultObject = (JSONObject) result;
        final JSONObject detail = firstObject(resultObject, "detail", "data", "info", "orderInfo");
        return map(detail != null ? detail : resultObject);
    }

    /**
     * Depth-first: a direct array is returned; for an object each key is checked in order, and a
     * key holding an object is searched fully before the next key, so {"data":{"list":[...]}} is
     * found through data then list. Any other value gives null.
     */
    private static JSONArray findArray(final Object value) {
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        if (!(value instanceof JSONObject)) {
            return null;
        }
        final JSONObject object = (JSONObject) value;
        // Order matters: an earlier key wins even when a later key also holds an array.
        final String[] keys = {"list", "rows", "records", "data", "orderList", "activityList"};
        for (final String key : keys) {
            final Object nested = object.get(key);
            if (nested instanceof JSONArray) {
                return (JSONArray) nested;
            }
            final JSONArray array = findArray(nested);
            if (array != null) {
                return array;
            }
        }
        return null;
    }

    /**
     * Each display field takes the first non-blank key in its list, so key order sets precedence,
     * e.g. status prefers statusName over the raw status code; only a missing title gets a visible
     * fallback, "未命名".
     */
    private static PropertyDisplayItem map(final JSONObject object) {
        final String id = first(object,
                "id", "orderId", "applyId", "activityId", "voteId", "noticeId", "officeId");
        final String title = first(object,
                "title", "activityTitle", "voteTitle", "noticeTitle", "communityName", "officeName",
                "orderNo", "parkingNo", "eventTitle");
        final String content = first(object,
                "content", "summary", "description", "address", "activityAddress", "houseAddress",
                "parkingAddress", "feeName", "remark");
        final String time = first(object,
                "createTime", "activityTime", "activityDate", "applyTime", "orderTime", "payTime",
                "publishTime", "startTime");
        final String coverUrl = first(object,
                "coverPicUrl", "coverUrl", "imageUrl", "picUrl", "logoUrl", "activityPicUrl",
                "noticePicUrl", "parkingPicUrl");
        final String status = first(object,
                "statusName", "orderStatusName", "applyStatusName", "status", "orderStatus", "applyStatus");
        return new PropertyDisplayItem(
                id,
                empty(title, "未命名"),
                empty(content, ""),
                empty(time, ""),
                empty(coverUrl, ""),
                empty(status, ""));
    }

    private static JSONObject firstObject(final JSONObject object, final String... keys) {
        for (final String key : keys) {
            final Object value = object.get(key);
            if (value instanceof JSONObject) {
                return (JSONObject) value;
            }
        }
        return null;
    }

    /**
     * Skips null, blank and "null" values but returns the chosen value untrimmed; "" when no key
     * matches.
     */
    private static String first(final JSONObject object, final String... keys) {
        for (final String key : keys) {
            final String value = object.getString(key);
            if (value != null && value.trim().length() > 0 && !"null".equalsIgnoreCase(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * Only null or zero-length values are replaced; since first already returns "" for missing
     * keys, this is where the fallbacks come in.
     */
    private static String empty(final String value, final String fallback) {
        return value == null || value.length() == 0 ? fallback : value;
    }
}
