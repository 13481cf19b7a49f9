/*
 * Turns a JSON response string into a ParseResult. Success is true only when the top-level
 * resultcode is exactly the string "0". The order is read from result.orderInfo when that object
 * is present and not empty. Order.from copies five fields, and each passes through value(), so
 * missing keys or the text "null" become empty strings. Any exception during parsing gives an
 * unsuccessful result with no order.
 */
package com.norsalia.users.tools;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public final class PropertyElderHomeParser {

    private PropertyElderHomeParser() {
    }

    public static ParseResult parse(String responseJson) {
        try {
            JSONObject responseObject = JSON.parseObject(responseJson);
            // A null parse result or any resultcode other than the exact string "0" yields failure
            // with no order.
            if (responseObject == null || !"0".equals(responseObject.getString("resultcode"))) {
                return new ParseResult(false, null);
            }
            JSONObject result = responseObject.getJSONObject("result");
            JSONObject order = result == null ? null : result.getJSONObject("orderInfo");
            // Success does not imply an order: a missing result, a missing orderInfo or an empty
            // orderInfo object all report success=true with order null.
            return new ParseResult(true, order == null || order.isEmpty() ? null : Order.from(order));
        } catch (Exception _ex) {
            return new ParseResult(false, null);
        }
    }

    public static final class ParseResult {

        public final boolean success;
        public final Order order;

        ParseResult(boolean success, Order order) {
            this.success = success;
            this.order = order;
        }
    }

    public static final class Order {

        public String orderId = "";
        public String goodsName = "";
        public String orderStatusName = "";
        public String selectTime = "";
        public String picture = "";

        static Order from(JSONObject orderObject) {
            Order order = new Order();
            order.orderId = value(orderObject, "orderId");
            order.goodsName = value(orderObject, "goodsName");
            order.orderStatusName = value(orderObject, "orderStatusName");
            order.selectTime = value(orderObject, "selectTime");
            order.picture = value(orderObject, "picture");
            return order;
        }

        private static String value(JSONObject object, String key) {
            String value = object == null ? "" : object.getString(key);
            // Treats null and the literal text "null" in any letter case as absent and returns "";
            // other values are trimmed, so " 12 " becomes "12".
            return value == null || "null".equalsIgnoreCase(value) ? "" : value.trim();
        }
    }
}
