/*
 * Reads the top-placement settings response into a Setting with days and price, or null when the
 * body is empty or unparsable, resultcode is not "0", result is missing, or either field is empty;
 * callers must handle null.
 */
package com.norsalia.users.tools;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

public final class RedWhiteSettingParser {

    private static final String SUCCESS_CODE = "0";

    private RedWhiteSettingParser() {}

    public static Setting parse(String body) {
        if (isEmpty(body)) return null;
        try {
            JSONObject root = JSON.parseObject(body);
            if (root == null || !SUCCESS_CODE.equals(root.getString("resultcode"))) {
                return null;
            }
            JSONObject result = root.getJSONObject("result");
            if (result == null) return null;
            String topDays = result.getString("topDays");
            String topPrice = result.getString("topPrice");
            if (isEmpty(topDays) || isEmpty(topPrice)) return null;
            return new Setting(topDays, topPrice);
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static final class Setting {
        public final String topDays;
        public final String topPrice;

        private Setting(String topDays, String topPrice) {
            this.topDays = topDays;
            this.topPrice = topPrice;
        }

        /**
         * Drops the yen sign and surrounding spaces, then normalises the number: "¥10.50" gives
         * "10.5", "10.00" gives "10", and "100" stays "100" because toPlainString avoids exponent
         * form. Text that is not a number is returned as stripped.
         */
        public String displayPrice() {
            String price = topPrice.replace("\u00a5", "").trim();
            try {
                return new BigDecimal(price).stripTrailingZeros().toPlainString();
            } catch (NumberFormatException ignored) {
                return price;
            }
        }
    }
}
