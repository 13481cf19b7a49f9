/*
 * Parses business-type responses whose "result.list" holds type objects, each of which may nest
 * children under one of three keys. parseFlatList returns the parsed items in array order;
 * parseList also regroups them through normalizeTree, attaching items to root types by parentId.
 * all builds a separate entry labelled as "all" whose id is the given property-center id.
 */
package com.norsalia.users.beans;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PropertyBusinessTypeItem {
    public String typeId = "";
    public String typeName = "";
    public String picture = "";
    public String parentId = "";
    public final List<PropertyBusinessTypeItem> childList = new ArrayList<>();

    public static List<PropertyBusinessTypeItem> parseList(String response) {
        List<PropertyBusinessTypeItem> itemList = new ArrayList<>();
        JSONObject json = JSONObject.parseObject(response);
        JSONObject result = json == null ? null : json.getJSONObject("result");
        JSONArray array = result == null ? null : result.getJSONArray("list");
        if (array == null) {
            return itemList;
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            if (item != null) {
                itemList.add(fromJson(item));
            }
        }
        // Regrouping needs every item parsed first, since a child may appear before its root.
        return normalizeTree(itemList);
    }

    public static List<PropertyBusinessTypeItem> parseFlatList(String response) {
        List<PropertyBusinessTypeItem> itemList = new ArrayList<>();
        JSONObject json = JSONObject.parseObject(response);
        JSONObject result = json == null ? null : json.getJSONObject("result");
        JSONArray array = result == null ? null : result.getJSONArray("list");
        if (array == null) {
            return itemList;
        }
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            if (item != null) {
                itemList.add(fromJson(item));
            }
        }
        return itemList;
    }

    /**
     * The id is the caller's value, or "" for null, not a type id.
     */
    public static PropertyBusinessTypeItem all(String propertyCenterId) {
        PropertyBusinessTypeItem item = new PropertyBusinessTypeItem();
        item.typeId = propertyCenterId == null ? "" : propertyCenterId;
        item.typeName = "全部";
        return item;
    }

    private static PropertyBusinessTypeItem fromJson(JSONObject json) {
        PropertyBusinessTypeItem item = new PropertyBusinessTypeItem();
        item.typeId = text(json, "typeId", "businessTypeId", "id");
        item.typeName = text(json, "typeName", "businessTypeName", "name");
        item.picture = text(json, "picture", "pictureUrl", "typePicture", "icon");
        item.parentId = text(json, "parentId", "parentTypeId", "parentBusinessTypeId");
        // childList wins over children, then sonList; nested children are parsed recursively.
        JSONArray children = json.getJSONArray("childList");
        if (children == null) {
            children = json.getJSONArray("children");
        }
        if (children == null) {
            children = json.getJSONArray("sonList");
        }
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                JSONObject child = children.getJSONObject(i);
                if (child != null) {
                    item.childList.add(fromJson(child));
                }
            }
        }
        return item;
    }

    /**
     * Roots are items with an empty or "0" parentId; only one level is rebuilt, so items whose
     * parent is not a root are left out of the result.
     */
    private static List<PropertyBusinessTypeItem> normalizeTree(List<PropertyBusinessTypeItem> itemList) {
        Map<String, PropertyBusinessTypeItem> roots = new LinkedHashMap<>();
        for (PropertyBusinessTypeItem item : itemList) {
            if (item.parentId.length() == 0 || "0".equals(item.parentId)) {
                // Roots with the same typeId collapse to the last one, kept at the first one's
                // position.
                roots.put(item.typeId, item);
            }
        }
        if (roots.isEmpty()) {
            // With no roots the flat list comes back unchanged.
            return itemList;
        }
        for (PropertyBusinessTypeItem item : itemList) {
            PropertyBusinessTypeItem parent = roots.get(item.parentId);
            // containsType stops a child that fromJson already nested from being added twice.
            if (parent != null && parent != item && !containsType(parent.childList, item.typeId)) {
                parent.childList.add(item);
            }
        }
        return new ArrayList<>(roots.values());
    }

    private static boolean containsType(List<PropertyBusinessTypeItem> itemList, String typeId) {
        for (PropertyBusinessTypeItem item : itemList) {
            if (item != null && item.typeId.equals(typeId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the activity parser, any present value is returned as is, including "" and "null";
     * only absent or null values fall through.
     */
    private static String text(JSONObject json, String... keys) {
        for (String key : keys) {
            String value = json.getString(key);
            if (value != null) {
                return value;
            }
        }
        return "";
    }
}
