/*
 * Builds request maps for suggestion entries with the same keys as the repair actions: id for both
 * deletes, eventId with operateType for likes, and eventId with content for comments.
 */
package com.norsalia.users.tools;

import java.util.HashMap;
import java.util.Map;

public final class PropertySuggestActionParams {

    private PropertySuggestActionParams() {
    }

    public static Map<String, String> deleteSuggest(String suggestId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", suggestId);
        return params;
    }

    public static Map<String, String> deleteComment(String commentId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", commentId);
        return params;
    }

    public static Map<String, String> like(String eventId, boolean liked) {
        Map<String, String> params = new HashMap<>();
        params.put("eventId", eventId);
        // true gives operateType "0" and false gives "1".
        params.put("operateType", liked ? "0" : "1");
        return params;
    }

    public static Map<String, String> comment(String eventId, String content, String replyCommentId) {
        Map<String, String> params = new HashMap<>();
        params.put("eventId", eventId);
        params.put("content", content);
        // The reply target is sent only when it is non-empty; otherwise the comment is top-level.
        if (replyCommentId != null && replyCommentId.length() > 0) {
            params.put("replyCommentId", replyCommentId);
        }
        return params;
    }
}
