/*
 * Extracts the non-blank "message" strings from a response's latestOrderMsgList array, in array
 * order. A null response or a missing array gives an empty list, and entries that are not JSON
 * objects are skipped. Blank messages are dropped, but kept messages are not trimmed.
 */
package com.norsalia.users.tools;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class PropertyHomeOrderMessageParser {

    private PropertyHomeOrderMessageParser() {
    }

    public static List<String> parse(JSONObject responseObject) {
        List<String> messages = new ArrayList<>();
        if (responseObject == null) {
            return messages;
        }
        JSONArray messageArray = responseObject.getJSONArray("latestOrderMsgList");
        if (messageArray == null) {
            return messages;
        }
        for (Object item : messageArray) {
            if (!(item instanceof JSONObject)) {
                continue;
            }
            String message = ((JSONObject) item).getString("message");
            if (message != null && !message.trim().isEmpty()) {
                messages.add(message);
            }
        }
        return messages;
    }
}
