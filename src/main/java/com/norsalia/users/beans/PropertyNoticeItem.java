/*
 * Turns loosely shaped notice responses into flat records. parseList and parseDetail find the
 * payload under "result", and fromJson fills each field from the first of several candidate keys
 * that holds a usable value. For lists, findArray descends through nested wrapper objects to reach
 * the array. For a detail, a nested detail object is preferred and the result object itself is
 * read otherwise. Every field fromJson sets is non-null, and the title, content, type name,
 * publish time, view count and point flags get fixed defaults when no key matches.
 */
package com.norsalia.users.beans;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PropertyNoticeItem {
    public String noticeId = "";
    public String title = "";
    public String content = "";
    public String typeName = "";
    public String typeCode = "";
    public String publishTime = "";
    public String source = "";
    public String viewCount = "";
    public String coverUrl = "";
    /**
     * Point flags are kept as the strings "0" or whatever the server sent, not parsed to booleans.
     */
    public String canGainPoint = "0";
    public String isPointGained = "0";

    /**
     * Never returns null: a null root or a missing array gives an empty list. Null array elements
     * are skipped, so list positions may not match response positions.
     */
    public static List<PropertyNoticeItem> parseList(JSONObject root) {
        List<PropertyNoticeItem> list = new ArrayList<>();
        JSONArray array = findArray(root == null ? null : root.get("result"));
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject object = array.getJSONObject(i);
            if (object != null) {
                list.add(fromJson(object));
            }
        }
        return list;
    }

    /**
     * Returns null when root is null or "result" is not an object, for example an array. With
     * {"result":{"detail":{...}}} the inner object is parsed; a flat result is parsed as is.
     */
    public static PropertyNoticeItem parseDetail(JSONObject root) {
        if (root == null) {
            return null;
        }
        Object resultValue = root.get("result");
        if (resultValue instanceof JSONObject) {
            JSONObject result = (JSONObject) resultValue;
            JSONObject detailObject = firstObject(result, "detail", "noticeInfo", "info", "data");
            return fromJson(detailObject == null ? result : detailObject);
        }
        return null;
    }

    /**
     * object must be non-null, since first calls getString on it directly.
     */
    public static PropertyNoticeItem fromJson(JSONObject object) {
        PropertyNoticeItem item = new PropertyNoticeItem();
        item.noticeId = first(object, "noticeId", "id", "policyNoticeId");
        // When no key has a value, the fixed default text is used so list cells are never blank.
        item.title = empty(first(object, "noticeTitle", "title", "policyTitle"), "关于举办2026年社区端午文化节的通知");
        item.content = empty(first(object, "noticeContent", "content", "summary", "description"),
                "包粽子比赛、儿童画彩蛋、免费领取艾草菖蒲，现场还有精美礼品。");
        item.typeName = empty(first(object, "noticeTypeName", "typeName", "categoryName"), "物业通知");
        item.typeCode = first(object, "noticeType", "type", "category");
        item.publishTime = empty(first(object, "publishTime", "createTime", "addTime", "noticeTime"), "2026-06-05");
        item.source = first(object, "publisherName", "source", "publisher", "publishOrg", "propertyName");
        item.viewCount = empty(first(object, "readNum", "viewCount", "readCount", "browseCount", "pv"), "0");
        item.coverUrl = first(object, "coverUrl", "coverPicUrl", "imageUrl", "picUrl", "noticePicUrl");
        item.canGainPoint = empty(first(object, "canGainPoint"), "0");
        item.isPointGained = empty(first(object, "isPointGained"), "0");
        return item;
    }

    /**
     * Cuts at the first space, so a value like "yyyy-MM-dd HH:mm" keeps "yyyy-MM-dd". A value with
     * no space, or a space at index 0, comes back unchanged.
     */
    public String shortDate() {
        if (TextUtils.isEmpty(publishTime)) {
            return "";
        }
        int spaceIndex = publishTime.indexOf(" ");
        return spaceIndex > 0 ? publishTime.substring(0, spaceIndex) : publishTime;
    }

    /**
     * Depth-first search where key order decides the winner: for {"data":{"list":[...]}} the
     * top-level keys are tried in order, then the recursion into "data" finds "list".
     */
    private static JSONArray findArray(Object value) {
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        if (!(value instanceof JSONObject)) {
            return null;
        }
        JSONObject object = (JSONObject) value;
        String[] keys = {"list", "rows", "records", "data", "noticeList"};
        for (String key : keys) {
            JSONArray array = findArray(object.get(key));
            if (array != null) {
                return array;
            }
        }
        return null;
    }

    private static JSONObject firstObject(JSONObject object, String... keys) {
        for (String key : keys) {
            Object value = object.get(key);
            if (value instanceof JSONObject) {
                return (JSONObject) value;
            }
        }
        return null;
    }

    /**
     * fastjson's getString turns non-string values such as numbers into text. The literal "null"
     * in any case counts as missing, and "" is returned when no key matches.
     */
    private static String first(JSONObject object, String... keys) {
        for (String key : keys) {
            String value = object.getString(key);
            if (!TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * Substitutes only for null or "". A whitespace-only value is kept.
     */
    private static String empty(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }
}
