/*
 * Parses neighbor-help responses of three kinds: a paged list, a single detail and a comment list.
 * Each path parses the text, requires resultcode "0" and reads the "result" object. Only parse
 * reports why it failed, through ParseResult; parseDetail returns null and parseComments returns
 * an empty list, and both swallow any exception. mapItem and addComments fill each bean field
 * through firstValue, which tries the alias keys in priority order. value turns missing keys, the
 * text "null" and blank values into "" so that the next alias is tried.
 */
package com.norsalia.users.tools;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.beans.PropertyNeighborHelpItem;
import com.norsalia.users.beans.PropertyRepairComment;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区邻里帮 JSON 解析器。
 *
 * 统一处理列表与详情两类返回数据的字段映射，并兼容 publishUserId/userId/addUserId、
 * content/helpContent、picUrls/pictureUrls、commentList/comments 等多种字段别名。
 */
public final class PropertyNeighborHelpListParser {

    /**
     * success is true only for resultcode "0". message holds resultdesc, or a fixed failure text
     * when the JSON cannot be read. items is final, so callers always get a list, possibly empty.
     */
    public static class ParseResult {
        public boolean success;
        public String message = "";
        public int totalCount;
        public final List<PropertyNeighborHelpItem> items = new ArrayList<PropertyNeighborHelpItem>();
    }

    private PropertyNeighborHelpListParser() {
    }

    /**
     * Unreadable or null JSON gives success false with the fixed message. A non-zero code returns
     * at once with no items. A success without a "result" object keeps success true, with no items
     * and totalCount 0.
     */
    public static ParseResult parse(String jsonData) {
        ParseResult result = new ParseResult();
        JSONObject root;
        try {
            root = JSON.parseObject(jsonData);
        } catch (Exception e) {
            result.message = "数据解析失败";
            return result;
        }
        if (root == null) {
            result.message = "数据解析失败";
            return result;
        }
        result.success = "0".equals(root.getString("resultcode"));
        // resultdesc is copied whether or not the call succeeded, so a success message can also
        // reach the caller.
        result.message = value(root, "resultdesc");
        if (!result.success) {
            return result;
        }
        JSONObject data = root.getJSONObject("result");
        if (data == null) {
            return result;
        }
        JSONArray jsonArray = data.getJSONArray("list");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                // Null array entries are skipped, so items can be shorter than the JSON list.
                if (json != null) {
                    result.items.add(mapItem(json));
                }
            }
        }
        Integer count = data.getInteger("count");
        // The server count is the total across pages: count 25 with 10 entries gives 25. With no
        // count, 3 mapped entries give 3.
        result.totalCount = count != null ? count.intValue() : result.items.size();
        return result;
    }

    /**
     * The "result" object itself is mapped as one item. Any exception, a non-zero code or a
     * missing result yields null.
     */
    public static PropertyNeighborHelpItem parseDetail(String jsonData) {
        PropertyNeighborHelpItem item = null;
        try {
            JSONObject root = JSON.parseObject(jsonData);
            if (root != null && "0".equals(root.getString("resultcode"))) {
                JSONObject data = root.getJSONObject("result");
                if (data != null) {
                    item = mapItem(data);
                }
            }
        } catch (Exception ignored) {
        }
        return item;
    }

    /**
     * Only result.list is read. Every failure path leaves the returned list empty rather than
     * null.
     */
    public static List<PropertyRepairComment> parseComments(String jsonData) {
        List<PropertyRepairComment> list = new ArrayList<PropertyRepairComment>();
        try {
            JSONObject root = JSON.parseObject(jsonData);
            if (root != null && "0".equals(root.getString("resultcode"))) {
                JSONObject data = root.getJSONObject("result");
                if (data == null) {
                    return list;
                }
                addComments(list, data.getJSONArray("list"));
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    /**
     * Each field takes its first non-empty alias. For example, {"helpId":"7","id":""} gives id
     * "7", because the blank "id" is skipped.
     */
    private static PropertyNeighborHelpItem mapItem(JSONObject json) {
        PropertyNeighborHelpItem item = new PropertyNeighborHelpItem();
        item.id = firstValue(json, "id", "helpId", "neighborHelpId", "eventId");
        item.userId = firstValue(json, "publishUserId", "userId", "addUserId", "commentUserId");
        item.userName = firstValue(json, "publishUserName", "userName", "addUserName", "nickName");
        item.userHeadUrl = firstValue(json, "publishUserHeadUrl", "userHeadUrl", "headUrl", "avatar");
        // The identity is kept only when it is one of the three resident names, and is blank
        // otherwise.
        item.identityName = residentIdentity(firstValue(json, "publishUserIdentityName", "userIdentityName", "authIdentityName", "identityName"));
        // Level and counts fall back to fixed text when every alias is empty: "LV.0" for the level
        // and "0" for both counts.
        item.levelName = defaultValue(firstValue(json, "levelName", "userLevelName", "gradeName"), "LV.0");
        item.publishTime = firstValue(json, "publishTime", "addTime", "createTime", "helpTime");
        item.content = firstValue(json, "content", "helpContent", "description");
        item.communityName = firstValue(json, "communityName", "propertyCommunityName");
        item.address = firstValue(json, "address", "location", "position");
        // Flags are true only for the exact text "1"; "0", "true" and a missing value all give
        // false.
        item.selfPublish = "1".equals(firstValue(json, "isSelfPublish", "selfPublish"));
        item.liked = "1".equals(firstValue(json, "isLike", "liked"));
        item.likeCount = defaultValue(firstValue(json, "likeCount", "praiseCount"), "0");
        item.commentCount = defaultValue(firstValue(json, "commentCount", "replyCount"), "0");
        // These aliases carry comma-separated URL strings, which are split into the item's lists.
        addPictureUrls(item.likeHeadUrls, firstValue(json, "likeHeadUrlList", "headPortraitList", "likeUserHeadUrls"));
        addPictureUrls(item.pictureUrls, firstValue(json, "picUrls", "pictureUrls", "picture", "pictures"));
        // "comments" is read only when "commentList" is absent or null.
        JSONArray comments = json.getJSONArray("commentList");
        if (comments == null) {
            comments = json.getJSONArray("comments");
        }
        addComments(item.comments, comments);
        return item;
    }

    /**
     * picUrls is never null here, because firstValue returns "" at worst. For example, "a.jpg,
     * ,b.jpg" adds a.jpg and b.jpg.
     */
    private static void addPictureUrls(List<String> target, String picUrls) {
        if (picUrls.length() == 0) {
            return;
        }
        String[] values = picUrls.split(",");
        for (String value : values) {
            String trimmed = value.trim();
            if (trimmed.length() > 0) {
                target.add(trimmed);
            }
        }
    }

    private static void addComments(List<PropertyRepairComment> target, JSONArray jsonArray) {
        if (jsonArray == null) {
            return;
        }
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject json = jsonArray.getJSONObject(i);
            if (json == null) {
                continue;
            }
            PropertyRepairComment comment = new PropertyRepairComment();
            comment.id = firstValue(json, "id", "commentId");
            comment.userId = firstValue(json, "commentUserId", "userId", "addUserId");
            comment.userName = firstValue(json, "commentUserName", "userName", "addUserName");
            // Comment user type "2" gets the property-staff label; any other type is filtered
            // through residentIdentity.
            comment.roleName = "2".equals(firstValue(json, "commentUserType")) ? "物业" : residentIdentity(firstValue(json, "commentUserIdentityName"));
            comment.replyUserId = firstValue(json, "replyUserId", "toUserId");
            comment.replyUserName = firstValue(json, "replyUserName", "toUserName");
            comment.selfComment = "1".equals(firstValue(json, "isSelfComment", "selfComment"));
            // Text supplied by the server as showContent wins; otherwise the text is built from
            // the user names and the content.
            comment.showContent = firstValue(json, "showContent");
            if (comment.showContent.length() == 0) {
                String content = firstValue(json, "content", "commentContent");
                // With user A and content "hi", no reply target gives A, a colon and "hi". With
                // reply target B, the text becomes A, the reply word, B, a colon and "hi".
                comment.showContent = comment.replyUserName.length() == 0
                        ? comment.userName + "：" + content
                        : comment.userName + "回复" + comment.replyUserName + "：" + content;
            }
            if (comment.showContent.length() > 0) {
                target.add(comment);
            }
        }
    }

    /**
     * Only the three resident identity names pass through; anything else, including "", becomes
     * "".
     */
    private static String residentIdentity(String identityName) {
        return "业主".equals(identityName) || "租客".equals(identityName) || "家属".equals(identityName)
                ? identityName : "";
    }

    /**
     * The order of the keys is the priority. The result is "" when no key has a value, and never
     * null.
     */
    private static String firstValue(JSONObject obj, String... keys) {
        for (String key : keys) {
            String value = value(obj, key);
            if (value.length() > 0) {
                return value;
            }
        }
        return "";
    }

    /**
     * Null, the text "null" in any case and whitespace-only values all become ""; any other value
     * is trimmed.
     */
    private static String value(JSONObject obj, String key) {
        String value = obj.getString(key);
        return value == null || "null".equalsIgnoreCase(value) ? "" : value.trim();
    }

    private static String defaultValue(String value, String defaultValue) {
        return value.length() == 0 ? defaultValue : value;
    }
}
