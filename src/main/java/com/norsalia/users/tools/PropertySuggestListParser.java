/*
 * Turns property-suggestion JSON responses into beans. parse and parseComments return a result
 * object with status, message, total and a list; parseDetail returns one mapped item or null. All
 * three expect a resultcode of "0" for success and a result object holding the payload, and every
 * field read goes through value, so missing fields become empty strings, never null.
 */
package com.norsalia.users.tools;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.beans.PropertyRepairComment;
import com.norsalia.users.beans.PropertySuggestItem;

import java.util.ArrayList;
import java.util.List;

public final class PropertySuggestListParser {

    /**
     * Holds one page of suggestions; on failure success stays false and message carries either the
     * fixed parse-failure text or the server's resultdesc.
     */
    public static class ParseResult {
        public boolean success;
        public String message = "";
        public int totalCount;
        public final List<PropertySuggestItem> items = new ArrayList<>();
    }

    public static class CommentParseResult {
        public boolean success;
        public String message = "";
        public int totalCount;
        public final List<PropertyRepairComment> items = new ArrayList<>();
    }

    private PropertySuggestListParser() {}

    public static ParseResult parse(String json) {
        ParseResult result = new ParseResult();
        JSONObject root;
        try {
            root = JSON.parseObject(json);
        } catch (Exception e) {
            result.message = "数据解析失败";
            return result;
        }

        if (root == null) {
            result.message = "数据解析失败";
            return result;
        }

        // getString renders non-string values as text, so a numeric resultcode of 0 also counts as
        // success; message is copied from resultdesc even on success.
        result.success = "0".equals(value(root, "resultcode"));
        result.message = value(root, "resultdesc");
        if (!result.success) return result;

        JSONObject data = root.getJSONObject("result");
        // A success without a result object returns no items and a totalCount of 0.
        if (data == null) return result;
        JSONArray list = data.getJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                JSONObject item = list.getJSONObject(i);
                if (item != null) result.items.add(mapItem(item));
            }
        }
        Integer count = data.getInteger("count");
        // count is used as sent and may differ from the list size; without it the total falls back
        // to the items kept, so a three-entry list with no count gives 3.
        result.totalCount = count == null ? result.items.size() : count.intValue();
        return result;
    }

    /**
     * Returns null for unparsable JSON, a non-"0" resultcode or a missing result object; otherwise
     * it maps the result object itself, not a list entry.
     */
    public static PropertySuggestItem parseDetail(String json) {
        try {
            JSONObject root = JSON.parseObject(json);
            if (root == null || !"0".equals(value(root, "resultcode"))) return null;
            JSONObject data = root.getJSONObject("result");
            return data == null ? null : mapItem(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Mirrors parse for comments, so comments with no displayable text are dropped before the
     * fallback total is counted.
     */
    public static CommentParseResult parseComments(String json) {
        CommentParseResult result = new CommentParseResult();
        JSONObject root;
        try {
            root = JSON.parseObject(json);
        } catch (Exception e) {
            result.message = "数据解析失败";
            return result;
        }

        if (root == null) {
            result.message = "数据解析失败";
            return result;
        }

        result.success = "0".equals(value(root, "resultcode"));
        result.message = value(root, "resultdesc");
        if (!result.success) return result;

        JSONObject data = root.getJSONObject("result");
        if (data == null) return result;
        addComments(result.items, data.getJSONArray("list"));
        Integer count = data.getInteger("count");
        result.totalCount = count == null ? result.items.size() : count.intValue();
        return result;
    }

    /**
     * Shared by list entries and the detail payload; every string field is trimmed and empty when
     * absent.
     */
    private static PropertySuggestItem mapItem(JSONObject source) {
        PropertySuggestItem item = new PropertySuggestItem();
        item.id = value(source, "id");
        item.shopId = value(source, "shopId");
        item.userId = value(source, "addUserId");
        item.userName = value(source, "addUserName");
        item.userHeadUrl = value(source, "addUserHeadUrl");
        item.suggestTime = value(source, "addTime");
        item.suggestType = value(source, "suggestType");
        item.suggestTypeName = suggestTypeName(item.suggestType);
        item.content = value(source, "content");
        item.complaintShopId = value(source, "complaintShopId");
        item.complaintShopName = value(source, "complaintShopName");
        item.status = value(source, "status");
        // Flags are true only for the exact text "1"; anything else, including "true", reads as
        // false.
        item.selfPublish = "1".equals(value(source, "isSelfPublish"));
        item.liked = "1".equals(value(source, "isLike"));
        item.likeCount = defaultValue(value(source, "likeCount"), "0");
        item.commentCount = defaultValue(value(source, "commentCount"), "0");
        addPictureUrls(item.pictureUrls, value(source, "picUrls"));
        addLikeHeadUrls(item.likeHeadUrls, source);
        addComments(item.comments, source.getJSONArray("commentList"));
        return item;
    }

    // Tries each known key in turn and stops at the first one that yields any URLs.
    private static void addLikeHeadUrls(List<String> target, JSONObject source) {
        // Keys are tried in this order; the stop check tests the whole target, so URLs already in
        // it end the search after the first key.
        final String[] keys = {
                "likeHeadUrlList", "headPortraitList", "likeUserHeadUrls",
                "likeUserHeadUrlList", "likeUserList", "likeList", "praiseUserList"
        };
        for (String key : keys) {
            Object value = source.get(key);
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                for (int i = 0; i < array.size(); i++) {
                    Object raw = array.get(i);
                    if (raw instanceof JSONObject) {
                        // Object elements give their first non-empty field among these names;
                        // scalar elements and a non-array value use their string form, and each is
                        // split on commas.
                        addPictureUrls(target, firstValue((JSONObject) raw,
                                "headUrl", "headPortrait", "userHeadUrl", "avatar", "url"));
                    } else if (raw != null) {
                        addPictureUrls(target, String.valueOf(raw));
                    }
                }
            } else if (value != null) {
                addPictureUrls(target, String.valueOf(value));
            }
            if (!target.isEmpty()) return;
        }
    }

    /**
     * raw must be non-null, which value and firstValue ensure; "a.png, ,b.png," yields two URLs
     * because blank pieces are trimmed away.
     */
    private static void addPictureUrls(List<String> target, String raw) {
        if (raw.length() == 0) return;
        String[] parts = raw.split(",");
        for (String part : parts) {
            String url = part.trim();
            if (url.length() > 0) target.add(url);
        }
    }

    private static void addComments(List<PropertyRepairComment> target, JSONArray source) {
        if (source == null) return;
        for (int i = 0; i < source.size(); i++) {
            JSONObject object = source.getJSONObject(i);
            if (object == null) continue;
            PropertyRepairComment comment = new PropertyRepairComment();
            comment.id = value(object, "id");
            comment.userId = value(object, "commentUserId");
            comment.userName = value(object, "commentUserName");
            comment.roleName = commentRoleName(object);
            comment.replyUserId = value(object, "replyUserId");
            comment.replyUserName = value(object, "replyUserName");
            comment.selfComment = "1".equals(value(object, "isSelfComment"));
            String content = value(object, "content");
            String showContent = value(object, "showContent");
            // Without showContent the text is built from names and content: userName A,
            // replyUserName B and content hi give A, the reply marker, B, a full-width colon, hi;
            // with no reply name it is A, colon, hi.
            if (showContent.length() == 0 && content.length() > 0) {
                showContent = comment.replyUserName.length() == 0
                        ? comment.userName + "：" + content
                        : comment.userName + "回复" + comment.replyUserName + "：" + content;
            }
            // A comment with neither showContent nor content is not added.
            if (showContent.length() == 0) continue;
            comment.showContent = showContent;
            target.add(comment);
        }
    }

    /**
     * A commentUserType of "2" gets the fixed property label whatever identity name is sent;
     * otherwise the identity name is used, or the default user label when blank.
     */
    private static String commentRoleName(JSONObject object) {
        if ("2".equals(value(object, "commentUserType"))) return "物业";
        String raw = value(object, "commentUserIdentityName");
        return raw.length() == 0 ? "用户" : raw;
    }

    /**
     * Unknown or empty types get the same label as "4".
     */
    private static String suggestTypeName(String suggestType) {
        if ("1".equals(suggestType)) return "服务建议";
        if ("2".equals(suggestType)) return "问题反馈";
        if ("3".equals(suggestType)) return "工作改进";
        if ("4".equals(suggestType)) return "其他";
        return "其他";
    }

    /**
     * null, a missing key and the literal "null" in any case all map to "", and other values are
     * trimmed, so callers can use length() without null checks.
     */
    private static String value(JSONObject object, String key) {
        String value = object.getString(key);
        return value == null || "null".equalsIgnoreCase(value) ? "" : value.trim();
    }

    /**
     * Returns the first key whose cleaned value is non-empty, or "" if none is.
     */
    private static String firstValue(JSONObject object, String... keys) {
        for (String key : keys) {
            String value = value(object, key);
            if (value.length() > 0) return value;
        }
        return "";
    }

    private static String defaultValue(String value, String fallback) {
        return value.length() == 0 ? fallback : value;
    }
}
