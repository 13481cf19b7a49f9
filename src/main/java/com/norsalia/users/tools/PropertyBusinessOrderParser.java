/*
 * Turns a JSON business-order response into a Result with a success flag, message, order id, order
 * code, amount and detail id. parse checks resultcode, then fills each field from the result
 * object by trying several alternative keys in order through first. A plain string result serves
 * as both order id and detail id. Blank, unparsable or null-root input gives an unsuccessful
 * Result with every string empty instead of throwing.
 */
package com.norsalia.users.tools;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Parses a business-order response into the fields the cashier needs.
 */
public final class PropertyBusinessOrderParser {

    private PropertyBusinessOrderParser() {}

    public static Result parse(final String response) {
        if (isEmpty(response)) {
            return new Result(false, "", "", "", "", "");
        }
        try {
            final JSONObject root = JSON.parseObject(response);
            if (root == null) {
                return new Result(false, "", "", "", "", "");
            }
            // Success means resultcode reads exactly "0"; any other code, or none at all, is a
            // failure even if the result carries an id.
            final boolean success = "0".equals(root.getString("resultcode"));
            final String message = value(root.getString("resultdesc"));
            final Object result = root.get("result");
            if (result instanceof JSONObject) {
                final JSONObject object = (JSONObject) result;
                // Keys are tried left to right and the first non-missing value wins; "id" is in
                // both the order-id and detail-id lists, so {"id":"7"} alone gives orderId "7" and
                // detailId "7".
                return new Result(
                        success,
                        message,
                        first(object, "payOrderId", "orderId", "id", "mergePayOrderId"),
                        first(object, "orderCode", "orderNo", "payOrderNo", "payNo"),
                        first(object, "actualAmount", "totalAmount", "orderAmount"),
                        first(object, "eventId", "redWhiteId", "id")
                );
            }
            // A string result such as "88" becomes both order id and detail id; arrays, numbers
            // and a missing result leave them empty.
            final String id = result instanceof String ? value((String) result) : "";
            return new Result(success, message, id, "", "", id);
        } catch (Exception ignored) {
            return new Result(false, "", "", "", "", "");
        }
    }

    private static String first(final JSONObject object, final String... keys) {
        for (final String key : keys) {
            final String value = value(object.getString(key));
            if (!isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    /**
     * Null, blank and the text "null" in any letter case all become ""; other values are kept
     * untrimmed.
     */
    private static String value(final String value) {
        return isEmpty(value) || "null".equalsIgnoreCase(value) ? "" : value;
    }

    private static boolean isEmpty(final String value) {
        return value == null || value.trim().length() == 0;
    }

    public static final class Result {
        public final boolean success;
        public final String message;
        public final String orderId;
        public final String orderCode;
        public final String amount;
        public final String detailId;

        private Result(final boolean success, final String message, final String orderId,
                final String orderCode, final String amount, final String detailId) {
            this.success = success;
            this.message = message;
            this.orderId = orderId;
            this.orderCode = orderCode;
            this.amount = amount;
            this.detailId = detailId;
        }

        /**
         * Requires both a success code and an order id, so a successful response carrying only an
         * order code is not payable.
         */
        public boolean isReadyForPayment() {
            return success && !isEmpty(orderId);
        }

        /**
         * The server message is returned only for failures; a successful Result always yields the
         * fallback.
         */
        public String errorMessage(final String fallback) {
            return !success && !isEmpty(message) ? message : fallback;
        }
    }
}
