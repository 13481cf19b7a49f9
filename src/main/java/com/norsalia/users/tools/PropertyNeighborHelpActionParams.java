/*
 * Builds request parameter maps for neighbor-help actions: deleting a post or a comment, liking or
 * unliking a post, and commenting. Each method returns a new HashMap of string values.
 */
package com.norsalia.users.tools;

import java.util.HashMap;
import java.util.Map;

public final class PropertyNeighborHelpActionParams {

    private PropertyNeighborHelpActionParams() {
    }

    public static Map<String, String> deletePost(String sayId) {
        Map<String, String> params = new HashMap<>();
        params.put("sayId", sayId);
        return params;
    }

    public static Map<String, String> deleteComment(String commentId) {
        Map<String, String> params = new HashMap<>();
        params.put("commentId", commentId);
        return params;
    }

    public static Map<String, String> like(String sayId, boolean activate) {
        Map<String, String> params = new HashMap<>();
        params.put("sayId", sayId);
        // activate=true sends operateType "0", and false sends "1".
        params.put("operateType", activate ? "0" : "1");
        return params;
    }

    public static Map<String, String> comment(String sayId, String content,
                                              String replyCommentId) {
        // Delegates with an empty replyUserId, which the four-argument form leaves out of the map.
        return comment(sayId, content, replyCommentId, "");
    }

    public static Map<String, String> comment(String sayId, String content,
                                              String replyCommentId,
                                              String replyUserId) {
        Map<String, String> params = new HashMap<>();
        params.put("sayId", sayId);
        params.put("content", content);
        // Reply fields are included only when non-empty, so a top-level comment carries just sayId
        // and content; those two are put even when null.
        if (replyCommentId != null && replyCommentId.length() > 0) {
            params.put("replyCommentId", replyCommentId);
        }
        if (replyUserId != null && replyUserId.length() > 0) {
            params.put("replyUserId", replyUserId);
        }
        return params;
    }
}
