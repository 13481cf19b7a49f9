/*
 * Builds request parameter maps for commenting on and favoriting one red-white entry, sending the
 * same id under three keys and the content under two.
 */
package com.norsalia.users.tools;

import java.util.HashMap;
import java.util.Map;

public final class RedWhiteActionParams {

    private RedWhiteActionParams() {}

    public static Map<String, String> comment(String id, String content, String parentCommentId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("redWhiteId", id);
        params.put("eventId", id);
        params.put("content", content);
        params.put("commentContent", content);
        // Reply keys are added only for a non-null, non-empty parent id, so a top-level comment
        // omits them.
        if (parentCommentId != null && parentCommentId.length() > 0) {
            params.put("parentCommentId", parentCommentId);
            params.put("replyCommentId", parentCommentId);
        }
        return params;
    }

    public static Map<String, String> favorite(String id, boolean favorite) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("redWhiteId", id);
        params.put("eventId", id);
        // true sends "0" and false sends "1".
        params.put("operateType", favorite ? "0" : "1");
        return params;
    }
}
