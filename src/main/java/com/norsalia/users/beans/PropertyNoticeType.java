/*
 * Parses the notice-type list from raw response text, reading result.list and keeping only entries
 * with a usable id and typeName. Any exception stops parsing and returns the items collected so
 * far, so the result is never null.
 */
package com.norsalia.users.beans;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PropertyNoticeType {
    public String id = "";
    public String name = "";

    public static List<PropertyNoticeType> parseList(String responseText) {
        List<PropertyNoticeType> list = new ArrayList<>();
        try {
            JSONObject root = JSON.parseObject(responseText);
            JSONObject result = root == null ? null : root.getJSONObject("result");
            JSONArray array = result == null ? null : result.getJSONArray("list");
            if (array == null) {
                return list;
            }
            for (int i = 0; i < array.size(); i++) {
                JSONObject object = array.getJSONObject(i);
                String id = object == null ? null : object.getString("id");
                String name = object == null ? null : object.getString("typeName");
                // Entries whose id or name is missing, empty or the text "null" are dropped rather
                // than shown blank.
                if (!isEmpty(id) && !isEmpty(name)) {
                    PropertyNoticeType item = new PropertyNoticeType();
                    item.id = id;
                    item.name = name;
                    list.add(item);
                }
            }
        } catch (Exception e) {
            // Malformed response: return whatever was parsed so far.
        }
        return list;
    }

    /**
     * Matches null, "" and the literal "null" in any letter case.
     */
    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0 || "null".equalsIgnoreCase(value);
    }
}
