package com.norsalia.users.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

/** 在页面之间传递当前小区配置 ID。 */
public final class PropertyOrderContext {

    public static final String EXTRA_COMMUNITY_CONFIG_ID = "property_order_community_config_id";
    /** The ID a page holds only while it opens a screen for it (RoteUtils.menuClickWithPropertyContext). */
    public static final String EXTRA_NEXT_COMMUNITY_CONFIG_ID = "property_order_next_community_config_id";

    private PropertyOrderContext() {
    }

    /**
     * An empty or null ID is not stored, so receivers see the extra as absent rather than "".
     */
    public static Bundle create(String communityConfigId) {
        Bundle extras = new Bundle();
        if (!isEmpty(communityConfigId)) {
            extras.putString(EXTRA_COMMUNITY_CONFIG_ID, communityConfigId);
        }
        return extras;
    }

    /**
     * An ID already set on the target is never overwritten. Otherwise the ID the current page holds
     * for the screen it opens is put on it: that screen gets it, not the screens it opens later.
     */
    public static void inherit(Activity currentActivity, Intent targetIntent) {
        if (currentActivity == null || targetIntent == null || targetIntent.hasExtra(EXTRA_COMMUNITY_CONFIG_ID)) {
            return;
        }
        Intent currentIntent = currentActivity.getIntent();
        if (currentIntent == null) {
            return;
        }
        String communityConfigId = currentIntent.getStringExtra(EXTRA_NEXT_COMMUNITY_CONFIG_ID);
        if (!isEmpty(communityConfigId)) {
            targetIntent.putExtra(EXTRA_COMMUNITY_CONFIG_ID, communityConfigId);
        }
    }

    public static void append(Map<String, ? super String> params, Activity currentActivity) {
        Intent currentIntent = currentActivity == null ? null : currentActivity.getIntent();
        append(params, currentIntent == null ? null : currentIntent.getStringExtra(EXTRA_COMMUNITY_CONFIG_ID));
    }

    /**
     * The ID is only replaced on pages that already carry it, and never with an empty value. Pages
     * outside the chain are not affected.
     */
    public static void update(Activity currentActivity, String communityConfigId) {
        Intent currentIntent = currentActivity == null ? null : currentActivity.getIntent();
        if (currentIntent != null && currentIntent.hasExtra(EXTRA_COMMUNITY_CONFIG_ID)
                && !isEmpty(communityConfigId)) {
            currentIntent.putExtra(EXTRA_COMMUNITY_CONFIG_ID, communityConfigId);
        }
    }

    /**
     * The request key is "communityConfigId", which differs from the intent extra name. Empty IDs
     * add nothing to params.
     */
    public static void append(Map<String, ? super String> params, String communityConfigId) {
        if (params != null && !isEmpty(communityConfigId)) {
            params.put("communityConfigId", communityConfigId);
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
