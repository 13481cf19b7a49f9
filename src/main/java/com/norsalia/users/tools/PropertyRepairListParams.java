/*
 * Builds the query map for one page of repair entries in a community.
 */
package com.norsalia.users.tools;

import java.util.HashMap;
import java.util.Map;

public final class PropertyRepairListParams {

    private PropertyRepairListParams() {
    }

    public static Map<String, String> build(String communityConfigId, int page, int pageSize,
                                            int status, boolean selfOnly) {
        Map<String, String> params = new HashMap<>();
        params.put("communityConfigId", communityConfigId);
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(pageSize));
        // status is sent only when positive, so 0 asks for every status; selfOnly false omits
        // isSelf rather than sending 0.
        if (status > 0) {
            params.put("status", String.valueOf(status));
        }
        if (selfOnly) {
            params.put("isSelf", "1");
        }
        return params;
    }
}
