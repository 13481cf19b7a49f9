/*
 * Builds request parameter maps for actions on a repair entry: deleting it, deleting a comment,
 * toggling a like and posting a comment or reply, with a new map returned on each call.
 */
package com.norsalia.users.tools;

import java.util.HashMap;
import java.util.Map;

public final class PropertyRepairActionParams {

    private PropertyRepairActionParams() {
    }

    public static Map<String, String> deleteRepair(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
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
        // liked true sends operateType "0" and false sends "1".
        params.put("operateType", liked ? "0" : "1");
        return params;
    }

    public static Map<String, String> comment(String eventId, String content, String replyCommentId) {
        Map<String, String> params = new HashMap<>();
        params.put("eventId", eventId);
        params.put("content", content);
        // A null or empty replyCommentId leaves the key out, so a top-level comment carries only
        // eventId and content.
        if (replyCommentId != null && replyCommentId.length() > 0) {
            params.put("replyCommentId", replyCommentId);
        }
        return params;
    }
}
