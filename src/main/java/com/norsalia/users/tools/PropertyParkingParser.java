/*
 * Parses parking responses into plain result objects: the application list, a single application,
 * and the parking-space list. resolveSuccessRoot runs first on every path. It writes success and
 * message into the caller's result and returns the "result" object only when resultcode is "0".
 * The list parsers map each non-null entry and take totalCount from "count" or from the number of
 * mapped items. The mappers read alias keys in priority order through first, and value normalises
 * every value.
 */
package com.norsalia.users.tools;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.beans.PropertyParkingApplyItem;
import com.norsalia.users.beans.PropertyParkingItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业车位 JSON 解析工具。
 *
 * - 统一向上层暴露结构化结果，避免 Activity 中重复解析 resultcode/result/list/count
 */
public final class PropertyParkingParser {

    /**
     * success and message are written only by resolveSuccessRoot; the subclasses add items and a
     * totalCount.
     */
    public static class SimpleResult {
        public boolean success;
        public String message = "";
    }

    public static class ApplyParseResult extends SimpleResult {
        public final List<PropertyParkingApplyItem> items = new ArrayList<PropertyParkingApplyItem>();
        public int totalCount;
    }

    public static class ParkingParseResult extends SimpleResult {
        public final List<PropertyParkingItem> items = new ArrayList<PropertyParkingItem>();
        public int totalCount;
    }

    private PropertyParkingParser() {
    }

    /**
     * Bad JSON gives success false with the fixed failure text. A non-zero code gives success
     * false with resultdesc. Code "0" without a result object keeps success true, with no items
     * and totalCount 0.
     */
    public static ApplyParseResult parseApplyList(String json) {
        ApplyParseResult result = new ApplyParseResult();
        JSONObject root = resolveSuccessRoot(json, result);
        if (root == null) {
            return result;
        }
        JSONArray list = root.getJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                JSONObject obj = list.getJSONObject(i);
                if (obj != null) {
                    result.items.add(mapApplyItem(obj));
                }
            }
        }
        // For example, count 40 with 10 entries on the page gives 40. With no count, 10 mapped
        // entries give 10.
        Integer count = root.getInteger("count");
        result.totalCount = count != null ? count.intValue() : result.items.size();
        return result;
    }

    /**
     * The status holder is discarded, so callers only see null on failure and cannot tell parse
     * errors from a non-zero code.
     */
    public static PropertyParkingApplyItem parseApplyDetail(String json) {
        SimpleResult status = new SimpleResult();
        JSONObject root = resolveSuccessRoot(json, status);
        // The detail maps the "result" object directly, not an entry of a list.
        return root == null ? null : mapApplyItem(root);
    }

    /**
     * Follows the same success, empty-result and count rules as parseApplyList, but uses the
     * parking-space mapper.
     */
    public static ParkingParseResult parseParkingList(String json) {
        ParkingParseResult result = new ParkingParseResult();
        JSONObject root = resolveSuccessRoot(json, result);
        if (root == null) {
            return result;
        }
        JSONArray list = root.getJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                JSONObject obj = list.getJSONObject(i);
                if (obj != null) {
                    result.items.add(mapParkingItem(obj));
                }
            }
        }
        Integer count = root.getInteger("count");
        result.totalCount = count != null ? count.intValue() : result.items.size();
        return result;
    }

    /**
     * 解析 resultcode/resultdesc 到 out，成功时返回 result 对象，否则返回 null。
     */
    private static JSONObject resolveSuccessRoot(String json, SimpleResult out) {
        JSONObject root;
        try {
            root = JSON.parseObject(json);
        } catch (Exception e) {
            out.message = "数据解析失败";
            return null;
        }
        if (root == null) {
            out.message = "数据解析失败";
            return null;
        }
        // resultcode is read through value, so " 0 " counts as success after trimming.
        out.success = "0".equals(value(root, "resultcode"));
        out.message = value(root, "resultdesc");
        if (!out.success) {
            return null;
        }
        // This can be null even after a success, in which case the list parsers return an empty
        // result while success stays true.
        return root.getJSONObject("result");
    }

    private static PropertyParkingApplyItem mapApplyItem(JSONObject obj) {
        PropertyParkingApplyItem item = new PropertyParkingApplyItem();
        item.id = first(obj, "id", "applyId");
        item.parkingId = first(obj, "parkingId", "parkingConfigId");
        // 优先取 parkingTitle，字段名不同时按顺序兜底
        item.parkingTitle = first(obj, "parkingTitle", "parkingNo", "parkingName", "parkingTypeName");
        item.communityName = value(obj, "communityName");
        item.priceText = first(obj, "priceText", "price", "rentAmount", "amount");
        item.applyName = first(obj, "applyName", "applicantName", "userName");
        item.applyPhone = first(obj, "applyPhone", "applicantPhone", "phone");
        item.applyRoomNo = first(obj, "applyRoomNo", "roomName", "roomNo", "houseRoomName");
        item.applyIdentity = value(obj, "applyIdentity");
        item.applyIdentityName = first(obj, "applyIdentityName", "identityName");
        item.applyTime = value(obj, "applyTime");
        item.rentDuration = first(obj, "rentDuration", "rentMonth", "leaseMonth");
        item.rentType = value(obj, "rentType");
        item.startRentDate = first(obj, "startRentDate", "startDate", "rentStartDate");
        item.endRentDate = first(obj, "endRentDate", "endDate", "rentEndDate");
        item.status = first(obj, "status", "applyStatus");
        item.statusName = first(obj, "statusName", "applyStatusName");
        // A blank statusName is derived from status: "2" gives the accepted label, and an unknown
        // code gives "".
        if (TextUtils.isEmpty(item.statusName)) {
            item.statusName = statusName(item.status);
        }
        item.remark = value(obj, "remark");
        item.communityConfigId = value(obj, "communityConfigId");
        return item;
    }

    /**
     * Has fewer aliases than the application mapper, and statusName is not derived from status
     * here, so it stays "" when the server omits it.
     */
    private static PropertyParkingItem mapParkingItem(JSONObject obj) {
        PropertyParkingItem item = new PropertyParkingItem();
        item.id = first(obj, "id", "parkingId");
        item.parkingTitle = first(obj, "parkingTitle", "parkingNo", "parkingName");
        item.priceText = value(obj, "priceText");
        item.remainNum = value(obj, "remainNum");
        item.rentType = value(obj, "rentType");
        item.description = value(obj, "description");
        item.remark = value(obj, "remark");
        item.tempParkingDesc = value(obj, "tempParkingDesc");
        item.communityConfigId = value(obj, "communityConfigId");
        item.shopId = value(obj, "shopId");
        item.status = value(obj, "status");
        item.statusName = first(obj, "statusName", "parkingStatusName");
        addUrls(item.picUrls, value(obj, "picUrls"));
        return item;
    }

    /**
     * For example, "a.png,, b.png " adds a.png and b.png. Null or empty input adds nothing.
     */
    private static void addUrls(List<String> target, String value) {
        if (value == null || value.length() == 0) {
            return;
        }
        String[] arr = value.split(",");
        for (String s : arr) {
            String v = s.trim();
            if (v.length() > 0) {
                target.add(v);
            }
        }
    }

    /**
     * Only the codes "1", "2" and "3" have labels, for pending, accepted and cancelled.
     */
    private static String statusName(String status) {
        if ("1".equals(status)) {
            return "待受理";
        }
        if ("2".equals(status)) {
            return "已受理";
        }
        if ("3".equals(status)) {
            return "已取消";
        }
        return "";
    }

    private static String first(JSONObject obj, String... keys) {
        for (String key : keys) {
            String v = value(obj, key);
            if (v.length() > 0) {
                return v;
            }
        }
        return "";
    }

    /**
     * A null object yields "" instead of a lookup, and so do a missing key, the text "null" and
     * whitespace.
     */
    private static String value(JSONObject obj, String key) {
        String value = obj == null ? "" : obj.getString(key);
        return value == null || "null".equalsIgnoreCase(value) ? "" : value.trim();
    }
}
