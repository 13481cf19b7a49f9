/*
 * Builds the query for one page of second-hand listings near the user.
 */
package com.norsalia.users.tools;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PropertySecondHandQuery {
    private PropertySecondHandQuery() {
    }

    public static Map<String, String> build(int page, String type, String typeId, String searchWord,
                                            String longitude, String latitude) {
        // LinkedHashMap keeps insertion order. flag is always "2", and longitude and latitude are
        // put even when null or empty, unlike the three optional filters.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("flag", "2");
        params.put("page", String.valueOf(page));
        put(params, "type", type);
        put(params, "typeId", typeId);
        put(params, "searchWord", searchWord);
        params.put("userLongitude", longitude);
        params.put("userLatitude", latitude);
        return params;
    }

    private static void put(Map<String, String> params, String key, String value) {
        if (value != null && value.length() > 0) {
            params.put(key, value);
        }
    }

    /**
     * A next-page value of 0 marks the end; any other value means more pages remain.
     */
    public static boolean isLastPage(int nextPage) {
        return nextPage == 0;
    }
}
