/*
 * Turns a banner-list JSON response into parallel lists of image URLs, click targets and titles,
 * plus a carousel switch delay. `parse` checks the result code and walks `result.list`. For each
 * item it calls `addUrls`, and it reads the delay from the first item that has one. `clean`
 * normalises every string it reads. Any parse or type error produces an empty, unsuccessful
 * result.
 */
package com.norsalia.users.tools;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Parses banner list JSON. Tolerant of missing optional fields. */
public final class PropertyBannerParser {
    private static final int DEFAULT_DELAY_MILLIS = 3000;

    private PropertyBannerParser() { }

    public static BannerResult parse(String json) {
        BannerResult result = new BannerResult();
        try {
            JSONObject response = JSON.parseObject(json);
            if (response == null) return result;
            String resultcode = clean(response.getString("resultcode"));
            // Only a result code of "0" after trimming counts as success. A success with no list
            // still returns true with empty lists.
            if (!"0".equals(resultcode)) return result;
            result.success = true;
            JSONObject resultObject = response.getJSONObject("result");
            JSONArray bannerList = resultObject == null ? null : resultObject.getJSONArray("list");
            if (bannerList == null) return result;
            boolean setDelay = false;
            for (int i = 0; i < bannerList.size(); i++) {
                JSONObject item = bannerList.getJSONObject(i);
                if (item == null) continue;
                addUrls(result, item);
                // The delay is taken from the first item with a non-blank interval, even if that
                // item adds no images. Later intervals are ignored.
                if (!setDelay && clean(item.getString("switchInterval")).length() > 0) {
                    result.delayMillis = delayMillis(item.getString("switchInterval"));
                    setDelay = true;
                }
            }
        } catch (Exception e) {
            // Malformed banner data yields an empty, unsuccessful result.
            result.success = false;
            // Clears anything added before the failure so the three lists stay empty and aligned.
            result.imageUrls.clear();
            result.clickUrls.clear();
            result.titles.clear();
            result.delayMillis = DEFAULT_DELAY_MILLIS;
        }
        return result;
    }

    /**
     * Each non-blank URL in the comma-separated field adds one entry to all three lists, keeping
     * them index-aligned. "a.png, ,b.png" yields two entries sharing one click URL and title. An
     * external link wins over the in-app page.
     */
    private static void addUrls(BannerResult result, JSONObject item) {
        String imageUrls = clean(item.getString("bannerPicUrls"));
        if (imageUrls.length() == 0) return;
        String clickUrl = clean(item.getString("outLink"));
        if (clickUrl.length() == 0) clickUrl = clean(item.getString("jumpPage"));
        String title = clean(item.getString("bannerTitle"));
        for (String url : imageUrls.split(",")) {
            String cleanUrl = clean(url);
            if (cleanUrl.length() > 0) {
                result.imageUrls.add(cleanUrl);
                result.clickUrls.add(clickUrl);
                result.titles.add(title);
            }
        }
    }

    /**
     * Converts seconds to milliseconds: "5" gives 5000. Zero, negatives and non-numbers fall back
     * to 3000.
     */
    private static int delayMillis(String rawSeconds) {
        try {
            int seconds = Integer.parseInt(clean(rawSeconds));
            return seconds > 0 ? seconds * 1000 : DEFAULT_DELAY_MILLIS;
        } catch (Exception e) {
            return DEFAULT_DELAY_MILLIS;
        }
    }

    private static String clean(String value) {
        // Null and the literal text "null", in any case, become an empty string; everything else
        // is trimmed.
        return value == null || "null".equalsIgnoreCase(value) ? "" : value.trim();
    }

    /**
     * Mutable holder. Entry i of imageUrls, clickUrls and titles all describe the same banner
     * image.
     */
    public static final class BannerResult {
        public boolean success;
        public int delayMillis = DEFAULT_DELAY_MILLIS;
        public final List<String> imageUrls = new ArrayList<>();
        public final List<String> clickUrls = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();
    }
}
