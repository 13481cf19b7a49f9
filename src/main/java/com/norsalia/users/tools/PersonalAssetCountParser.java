/*
 * Reduces two profile replies to a success flag, message and count: the house count reuses
 * MyPropertyHouseParser, and the elder-account count is 1 or 0 depending on whether a result
 * object came back.
 */
package com.norsalia.users.tools;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/** 个人中心住宅数量与老人账号接口的轻量解析器。 */
public final class PersonalAssetCountParser {

    private PersonalAssetCountParser() {}

    public static CountResult parseHouseCount(String json) {
        MyPropertyHouseParser.ParseResult result = MyPropertyHouseParser.parseList(json);
        CountResult count = new CountResult();
        count.success = result.success;
        count.message = result.message;
        // Server count, or the parsed list size when none was sent.
        count.count = result.totalCount;
        return count;
    }

    public static CountResult parseElderCount(String json) {
        CountResult count = new CountResult();
        JSONObject root;
        try {
            root = JSON.parseObject(json);
        } catch (Exception ignore) {
            count.message = "数据解析失败";
            return count;
        }
        if (root == null) {
            count.message = "数据解析失败";
            return count;
        }
        count.success = "0".equals(root.getString("resultcode"));
        count.message = value(root, "resultdesc");
        JSONObject result = root.getJSONObject("result");
        // Only a successful reply with a non-empty result gives 1; parse failures keep success
        // false and count 0.
        count.count = count.success && result != null && !result.isEmpty() ? 1 : 0;
        return count;
    }

    private static String value(JSONObject object, String key) {
        String value = object.getString(key);
        // Unlike the house parser, values here are not trimmed.
        return value == null || "null".equalsIgnoreCase(value) ? "" : value;
    }

    public static class CountResult {
        public boolean success;
        public String message = "";
        public int count;
    }
}
