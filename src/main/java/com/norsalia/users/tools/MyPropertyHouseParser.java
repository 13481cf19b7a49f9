/*
 * Turns a house-list JSON reply into a ParseResult with one MyPropertyHouseItem per list entry,
 * then offers helpers over those items: picking a certified house for a community, building
 * display text, and looking up identity names or option ids. parseList reads every field through
 * value(), so the items it builds hold no null strings, and selectDisplayHouse, buildIdentityText
 * and isCertified call equals and length on those fields directly. Status and identity labels
 * prefer the server's text and fall back to fixed code mappings.
 */
package com.norsalia.users.tools;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.beans.MyPropertyHouseItem;

import java.util.ArrayList;
import java.util.List;

public final class MyPropertyHouseParser {
    private MyPropertyHouseParser() {
    }

    /**
     * A parse failure or null root gives success false, a fixed failure message, zero count and no
     * items. Otherwise success means resultcode equals "0", and resultdesc becomes the message
     * either way.
     */
    public static ParseResult parseList(String json) {
        ParseResult result = new ParseResult();
        JSONObject root;
        try {
            root = JSON.parseObject(json);
        } catch (Exception unused) {
            result.message = "数据解析失败";
            return result;
        }
        if (root == null) {
            result.message = "数据解析失败";
            return result;
        }
        result.success = "0".equals(value(root, "resultcode"));
        result.message = value(root, "resultdesc");
        if (!result.success) {
            return result;
        }

        // A successful reply with no result object keeps success true with an empty list and
        // totalCount 0.
        JSONObject data = root.getJSONObject("result");
        if (data == null) {
            return result;
        }
        JSONArray list = data.getJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                JSONObject item = list.getJSONObject(i);
                // Null list entries are skipped, so items can be shorter than the server list.
                if (item != null) {
                    result.items.add(mapHouse(item));
                }
            }
        }
        Integer count = data.getInteger("count");
        // The server count wins; without it the count falls back to the parsed items, e.g. 3
        // entries and no count gives 3.
        result.totalCount = count == null ? result.items.size() : count.intValue();
        return result;
    }

    private static MyPropertyHouseItem mapHouse(JSONObject object) {
        MyPropertyHouseItem item = new MyPropertyHouseItem();
        item.propertyId = value(object, "propertyId");
        item.roomId = value(object, "roomId");
        // communityId is used only when communityConfigId is blank.
        item.communityConfigId = firstNotEmpty(value(object, "communityConfigId"), value(object, "communityId"));
        item.communityName = value(object, "communityName");
        item.buildingId = value(object, "buildingId");
        item.buildingName = value(object, "buildingName");
        item.roomNo = value(object, "roomNo");
        item.authStatus = value(object, "authStatus");
        // An empty server label falls back to the code mapping; unknown codes leave the label
        // empty.
        item.authStatusName = defaultValue(value(object, "authStatusName"), authStatusName(item.authStatus));
        item.authIdentity = value(object, "authIdentity");
        item.authIdentityName = defaultValue(value(object, "authIdentityName"), authIdentityName(item.authIdentity));
        item.applyName = value(object, "applyName");
        item.applyPhone = value(object, "applyPhone");
        item.applyIdCard = value(object, "applyIdCard");
        item.applyTime = value(object, "applyTime");
        item.shopPicUrl = value(object, "shopPicUrl");
        return item;
    }

    private static String authStatusName(String value) {
        if ("0".equals(value)) {
            return "未认证";
        }
        if ("1".equals(value)) {
            return "待认证";
        }
        if ("2".equals(value)) {
            return "已认证";
        }
        if ("3".equals(value)) {
            return "已驳回";
        }
        return "";
    }

    private static String authIdentityName(String value) {
        if ("1".equals(value)) {
            return "业主";
        }
        if ("2".equals(value)) {
            return "租客";
        }
        if ("3".equals(value)) {
            return "家属";
        }
        return "";
    }

    /**
     * Missing keys and the literal text null in any case both become an empty string; other values
     * are trimmed.
     */
    private static String value(JSONObject object, String key) {
        String value = object.getString(key);
        return value == null || "null".equalsIgnoreCase(value) ? "" : value.trim();
    }

    private static String defaultValue(String value, String defaultValue) {
        return value.length() == 0 ? defaultValue : value;
    }

    private static String firstNotEmpty(String... values) {
        for (String value : values) {
            if (value.length() > 0) {
                return value;
            }
        }
        return "";
    }

    /**
     * Pairs ids and names by index up to the shorter list and returns the trimmed id of the first
     * name equal to the given one after normalizing both, so a name with inner spaces matches the
     * same name without them. Null lists or no match give an empty string.
     */
    public static String findMatchingOptionId(String authIdentityName, List<String> optionIds,
            List<String> optionNames) {
        if (optionIds == null || optionNames == null) {
            return "";
        }
        String normalizedName = normalizeOptionName(authIdentityName);
        int count = Math.min(optionIds.size(), optionNames.size());
        for (int i = 0; i < count; i++) {
            if (normalizedName.equals(normalizeOptionName(optionNames.get(i)))) {
                return optionIds.get(i) == null ? "" : optionIds.get(i).trim();
            }
        }
        return "";
    }

    public static MyPropertyHouseItem selectDisplayHouse(List<MyPropertyHouseItem> houses,
            String communityConfigId) {
        return selectDisplayHouse(houses, communityConfigId, "");
    }

    /**
     * Only certified houses count. The first whose communityConfigId equals a non-empty given id
     * wins; a house with a blank communityConfigId matches by communityName instead. With no match
     * the first certified house is returned, and null when none is certified. Example: certified A
     * in X and B in Y with id Y gives B, with id Z gives A.
     */
    public static MyPropertyHouseItem selectDisplayHouse(List<MyPropertyHouseItem> houses,
            String communityConfigId, String communityName) {
        if (houses == null || houses.isEmpty()) {
            return null;
        }
        MyPropertyHouseItem firstCertified = null;
        for (MyPropertyHouseItem item : houses) {
            if (item == null || !isCertified(item)) {
                continue;
            }
            if (firstCertified == null) {
                firstCertified = item;
            }
            boolean matchCommunity = communityConfigId != null
                    && communityConfigId.length() > 0
                    && item.communityConfigId.equals(communityConfigId);
            boolean matchCommunityName = communityConfigId != null
                    && communityConfigId.length() > 0
                    && item.communityConfigId.length() == 0
                    && item.communityName.equals(communityName);
            if (matchCommunity || matchCommunityName) {
                return item;
            }
        }
        return firstCertified;
    }

    /**
     * Joins house text and identity name with " · ", or returns the house text alone when the
     * identity name is empty; a null item gives the uncertified label.
     */
    public static String buildIdentityText(MyPropertyHouseItem item) {
        if (item == null) {
            return "未认证";
        }
        String house = buildHouseText(item);
        if (house.length() == 0) {
            return defaultValue(item.authIdentityName, "未认证");
        }
        if (item.authIdentityName.length() == 0) {
            return house;
        }
        return house + " · " + item.authIdentityName;
    }

    /**
     * Concatenates community name and room text; when both are empty the uncertified label
     * replaces them, so the result is never empty.
     */
    public static String buildHouseText(MyPropertyHouseItem item) {
        if (item == null) {
            return "未认证";
        }
        String value = item.communityName + item.roomText();
        return value.length() == 0 ? "未认证" : value;
    }

    /**
     * Returns the identity name of the first house in list order that matches, where authHouseId
     * may equal either its propertyId or its roomId; a null list or no match gives an empty
     * string.
     */
    public static String findIdentityName(List<MyPropertyHouseItem> houses, String communityConfigId,
            String authHouseId) {
        if (houses == null) {
            return "";
        }
        for (MyPropertyHouseItem item : houses) {
            if (item == null) {
                continue;
            }
            boolean matchCommunity = communityConfigId != null && communityConfigId.length() > 0
                    && communityConfigId.equals(item.roomId);
            boolean matchAuthHouse = authHouseId != null && authHouseId.length() > 0
                    && (authHouseId.equals(item.propertyId) || authHouseId.equals(item.roomId));
            if (matchCommunity || matchAuthHouse) {
                return item.authIdentityName;
            }
        }
        return "";
    }

    private static boolean isCertified(MyPropertyHouseItem item) {
        // Code 2 or a label equal to the certified text both count, so a server label alone can
        // certify a house.
        return "2".equals(item.authStatus) || "已认证".equals(item.authStatusName);
    }

    private static String normalizeOptionName(String value) {
        // Removes ASCII spaces, full-width spaces and the 〉 character before trimming; null
        // becomes empty.
        return value == null ? "" : value.replace(" ", "").replace("　", "").replace("〉", "").trim();
    }

    public static class ParseResult {
        public boolean success;
        public int totalCount;
        public String message = "";
        /**
         * Created with the result and final, so callers never see a null list.
         */
        public final List<MyPropertyHouseItem> items = new ArrayList<>();
    }
}
