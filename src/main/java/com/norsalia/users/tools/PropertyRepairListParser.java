/*
 * Maps repair-list and repair-detail JSON into PropertyRepairItem beans. parse reads the usual
 * envelope: success when "resultcode" is "0", message from "resultdesc", then items from
 * "result.list" and a total from "result.count". parseDetail maps one "result" object and reports
 * any failure only as null. Both go through mapItem, which reads fields through value and fills
 * the picture, like-avatar and comment lists.
 */
package com.norsalia.users.tools;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.beans.PropertyRepairComment;
import com.norsalia.users.beans.PropertyRepairItem;

import java.util.ArrayList;
import java.util.List;

public final class PropertyRepairListParser {

    private PropertyRepairListParser() {
    }

    /**
     * A missing "result" object leaves success true with no items and totalCount 0.
     */
    public static ParseResult parse(String jsonData) {
        ParseResult parseResult = new ParseResult();
        JSONObject rootObject;
        try {
            rootObject = JSON.parseObject(jsonData);
        } catch (Exception ex) {
            parseResult.message = "数据解析失败";
            return parseResult;
        }
        if (rootObject == null) {
            parseResult.message = "数据解析失败";
            return parseResult;
        }
        parseResult.success = "0".equals(rootObject.getString("resultcode"));
        parseResult.message = value(rootObject, "resultdesc");
        if (!parseResult.success) {
            return parseResult;
        }
        JSONObject resultObject = rootObject.getJSONObject("result");
        if (resultObject == null) {
            return parseResult;
        }
        JSONArray listArray = resultObject.getJSONArray("list");
        if (listArray != null) {
            for (int index = 0; index < listArray.size(); index++) {
                JSONObject item = listArray.getJSONObject(index);
                if (item != null) {
                    parseResult.items.add(mapItem(item));
                }
            }
        }
        Integer count = resultObject.getInteger("count");
        // The server total is used when "count" exists; otherwise it is the number of mapped
        // items.
        parseResult.totalCount = count == null ? parseResult.items.size() : count;
        return parseResult;
    }

    /**
     * Returns null for unparseable text, a code other than "0" or a missing "result". An exception
     * while mapping also becomes null, so callers cannot tell these cases apart.
     */
    public static PropertyRepairItem parseDetail(String jsonData) {
        try {
            JSONObject rootObject = JSON.parseObject(jsonData);
            if (rootObject == null || !"0".equals(rootObject.getString("resultcode"))) {
                return null;
            }
            JSONObject resultObject = rootObject.getJSONObject("result");
            return resultObject == null ? null : mapItem(resultObject);
        } catch (Exception ex) {
            return null;
        }
    }

    private static PropertyRepairItem mapItem(JSONObject object) {
        PropertyRepairItem item = new PropertyRepairItem();
        item.id = value(object, "id");
        item.shopId = value(object, "shopId");
        item.userId = value(object, "repairUserId");
        item.userName = value(object, "repairUserName");
        item.userHeadUrl = value(object, "repairUserHeadUrl");
        item.repairTime = value(object, "repairTime");
        item.content = value(object, "content");
        item.address = value(object, "address");
        item.status = value(object, "status");
        item.statusName = statusName(item.status);
        // These flags are true only for the exact text "1"; "0", "" and "true" all give false.
        item.urgent = "1".equals(value(object, "isUrgent"));
        item.selfPublish = "1".equals(value(object, "isSelfPublish"));
        item.liked = "1".equals(value(object, "isLike"));
        // The counts default to "0" when the key is missing or empty.
        item.likeCount = defaultValue(value(object, "likeCount"), "0");
        item.commentCount = defaultValue(value(object, "commentCount"), "0");
        addPictureUrls(item.pictureUrls, value(object, "picUrls"));
        addLikeHeadUrls(item.likeHeadUrls, object);
        addComments(item.comments, object.getJSONArray("commentList"));
        return item;
    }

    /**
     * Tries the keys in this fixed order and stops after the first key that adds at least one URL.
     * An array element that is an object supplies the first non-empty of headUrl, headPortrait,
     * userHeadUrl, avatar or url. Other non-null elements, and non-array values, are turned into
     * text and split on commas. For example, with no "likeHeadUrlList" and "headPortraitList" =
     * ["a,b"], both a and b are added and the later keys are not read.
     */
    private static void addLikeHeadUrls(List<String> headUrls, JSONObject object) {
        String[] keys = {"likeHeadUrlList", "headPortraitList", "likeUserHeadUrls", "likeUserHeadUrlList",
                "likeUserList", "likeList", "praiseUserList"};
        for (String key : keys) {
            Object value = object.get(key);
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                for (int index = 0; index < array.size(); index++) {
                    Object itemValue = array.get(index);
                    if (itemValue instanceof JSONObject) {
                        JSONObject userObject = (JSONObject) itemValue;
                        addPictureUrls(headUrls, firstValue(userObject, "headUrl", "headPortrait",
                                "userHeadUrl", "avatar", "url"));
                    } else if (itemValue != null) {
                        addPictureUrls(headUrls, String.valueOf(itemValue));
                    }
                }
            } else if (value != null) {
                addPictureUrls(headUrls, String.valueOf(value));
            }
            if (!headUrls.isEmpty()) {
                return;
            }
        }
    }

    /**
     * Splits on commas, trims each piece and drops empty ones, so " a, ,b " yields a and b.
     */
    private static void addPictureUrls(List<String> pictureUrls, String picUrls) {
        if (picUrls.length() == 0) {
            return;
        }
        String[] urls = picUrls.split(",");
        for (String url : urls) {
            String value = url.trim();
            if (value.length() > 0) {
                pictureUrls.add(value);
            }
        }
    }

    private static void addComments(List<PropertyRepairComment> comments, JSONArray array) {
        if (array == null) {
            return;
        }
        for (int index = 0; index < array.size(); index++) {
            JSONObject object = array.getJSONObject(index);
            if (object == null) {
                continue;
            }
            PropertyRepairComment comment = new PropertyRepairComment();
            comment.id = value(object, "id");
            comment.userId = value(object, "commentUserId");
            comment.userName = value(object, "commentUserName");
            comment.roleName = commentRoleName(object);
            comment.replyUserId = value(object, "replyUserId");
            comment.replyUserName = value(object, "replyUserName");
            comment.selfComment = "1".equals(value(object, "isSelfComment"));
            // Without a server showContent, the text is built as the name, a full-width colon and
            // the content, or for a reply as the name, 回复, the reply name, the colon and the
            // content. PropertyRepairCommentFormatter bolds these same names within this text.
            comment.showContent = value(object, "showContent");
            if (comment.showContent.length() == 0) {
                String plainContent = value(object, "content");
                comment.showContent = comment.replyUserName.length() == 0
                        ? comment.userName + "：" + plainContent
                        : comment.userName + "回复" + comment.replyUserName + "：" + plainContent;
            }
            if (comment.showContent.length() > 0) {
                comments.add(comment);
            }
        }
    }

    /**
     * Commenter type "2" gets the fixed 物业 label; anyone else gets their identity name, or 用户 when
     * that name is empty.
     */
    private static String commentRoleName(JSONObject object) {
        if ("2".equals(value(object, "commentUserType"))) {
            return "物业";
        }
        String identityName = value(object, "commentUserIdentityName");
        return identityName.length() == 0 ? "用户" : identityName;
    }

    /**
     * Codes "1", "2" and "3" map to three fixed labels; any other or empty code gives "".
     */
    private static String statusName(String status) {
        if ("1".equals(status)) {
            return "待解决";
        }
        if ("2".equals(status)) {
            return "解决中";
        }
        if ("3".equals(status)) {
            return "已解决";
        }
        return "";
    }

    /**
     * Missing keys, JSON null and the text "null" become "", and any other value is trimmed.
     */
    private static String value(JSONObject object, String key) {
        String value = object.getString(key);
        return value == null || "null".equalsIgnoreCase(value) ? "" : value.trim();
    }

    /**
     * Returns the first non-empty normalised value among the keys, or "" if none has one.
     */
    private static String firstValue(JSONObject object, String... keys) {
        for (String key : keys) {
            String value = value(object, key);
            if (value.length() > 0) {
                return value;
            }
        }
        return "";
    }

    private static String defaultValue(String value, String defaultValue) {
        return value.length() == 0 ? defaultValue : value;
    }

    public static class ParseResult {
        public boolean success;
        public String message = "";
        public int totalCount;
        public final List<PropertyRepairItem> items = new ArrayList<>();
    }
}
