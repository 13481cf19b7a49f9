/*
 * Picks one default bill from a fetched list in two passes, then a fallback. The first pass looks
 * for an order-id match and the second for a current-room match; otherwise the first bill is used.
 * A null or empty list gives null.
 */
package com.norsalia.users.tools;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.beans.PropertyOrderItem;

import java.util.List;

/**
 * 从拉取到的待缴费账单中按优先级选出默认一条。
 *
 * <ol>
 *   <li>精确订单号</li>
 *   <li>当前房号命中</li>
 *   <li>返回列表首条</li>
 * </ol>
 */
public final class PropertyPendingFeeBillSelector {

    private PropertyPendingFeeBillSelector() {
    }

    /**
     * Each pass scans the whole list, so an order match anywhere beats a room match earlier in the
     * list. For example, with [A matching the room, B matching the order], B is returned.
     */
    public static PropertyOrderItem select(List<PropertyOrderItem> bills, String orderId, String currentRoomId) {
        if (bills == null || bills.isEmpty()) {
            return null;
        }
        for (PropertyOrderItem item : bills) {
            if (matchesOrder(item, orderId)) {
                return item;
            }
        }
        for (PropertyOrderItem item : bills) {
            if (matchesRoom(item, currentRoomId)) {
                return item;
            }
        }
        // This is reached when neither an order nor a room matched, including when both ids are
        // empty.
        return bills.get(0);
    }

    /**
     * The bean id is compared first, then the alias keys in the raw JSON. An empty orderId never
     * matches, which makes the first pass a no-op.
     */
    private static boolean matchesOrder(PropertyOrderItem item, String orderId) {
        if (item == null || isEmpty(orderId)) {
            return false;
        }
        if (orderId.equals(item.id)) {
            return true;
        }
        return item.raw != null && equalsAny(orderId, item.raw,
                "orderId", "id", "billId", "feeOrderId", "propertyFeeOrderId");
    }

    /**
     * Checks the bill's own roomId and houseId first, then each entry of roomFeeList, so a bill
     * covering several rooms matches any one of them.
     */
    private static boolean matchesRoom(PropertyOrderItem item, String currentRoomId) {
        if (item == null || isEmpty(currentRoomId) || item.raw == null) {
            return false;
        }
        if (equalsAny(currentRoomId, item.raw, "roomId", "houseId")) {
            return true;
        }
        JSONArray roomFeeList = item.raw.getJSONArray("roomFeeList");
        if (roomFeeList == null) {
            return false;
        }
        for (int i = 0; i < roomFeeList.size(); i++) {
            JSONObject room = roomFeeList.getJSONObject(i);
            if (room != null && equalsAny(currentRoomId, room, "roomId", "houseId")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Raw values are not trimmed. Because callers pass a non-empty expected value, a missing key
     * or the text "null" (both normalised to "") never matches.
     */
    private static boolean equalsAny(String expected, JSONObject source, String... keys) {
        for (String key : keys) {
            if (expected.equals(normalize(source.getString(key)))) {
                return true;
            }
        }
        return false;
    }

    private static String normalize(String value) {
        return value == null || "null".equalsIgnoreCase(value) ? "" : value;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
