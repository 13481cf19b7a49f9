/*
 * Keeps a draft of a house application as fastjson text in private SharedPreferences, one entry
 * per user key and room. save writes the whole item. fillMissing later copies saved values into
 * fields of a live item that are null or empty, and never overwrites filled ones. Both look up the
 * entry by roomId, or by propertyId when roomId is empty, and do nothing without a context or an
 * id.
 */
package com.norsalia.users.tools;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.MyPropertyHouseItem;

public final class MyPropertyHouseDraftStore {

    private MyPropertyHouseDraftStore() {
    }

    private static final String FILE_NAME = "property_house_application";

    public static void save(Context context, MyPropertyHouseItem wuyeHouseItem) {
        String roomId = wuyeHouseItem == null ? "" : first(wuyeHouseItem.roomId, wuyeHouseItem.propertyId);
        if (context == null || TextUtils.isEmpty(roomId)) {
            return;
        }
        // apply() writes to disk in the background, while reads through the same preferences
        // object see the new value at once.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(key(roomId), JSON.toJSONString(wuyeHouseItem))
            .apply();
    }

    public static void fillMissing(Context context, MyPropertyHouseItem wuyeHouseItem) {
        String roomId = wuyeHouseItem == null ? "" : first(wuyeHouseItem.roomId, wuyeHouseItem.propertyId);
        if (context == null || TextUtils.isEmpty(roomId)) {
            return;
        }
        String draft = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key(roomId), "");
        if (TextUtils.isEmpty(draft)) {
            return;
        }
        MyPropertyHouseItem savedItem;
        try {
            // A corrupt or unreadable draft is ignored without any report, and the item is left as
            // it was.
            savedItem = JSON.parseObject(draft, MyPropertyHouseItem.class);
        } catch (Exception ignored) {
            return;
        }
        if (savedItem == null) {
            return;
        }
        // Each field keeps its own non-empty value and otherwise takes the draft's. A field empty
        // in both becomes "" instead of null; applyName "" with draft "A" becomes "A".
        wuyeHouseItem.communityConfigId = first(wuyeHouseItem.communityConfigId, savedItem.communityConfigId);
        wuyeHouseItem.communityName = first(wuyeHouseItem.communityName, savedItem.communityName);
        wuyeHouseItem.buildingId = first(wuyeHouseItem.buildingId, savedItem.buildingId);
        wuyeHouseItem.buildingName = first(wuyeHouseItem.buildingName, savedItem.buildingName);
        wuyeHouseItem.roomId = first(wuyeHouseItem.roomId, savedItem.roomId);
        wuyeHouseItem.roomNo = first(wuyeHouseItem.roomNo, savedItem.roomNo);
        wuyeHouseItem.authIdentity = first(wuyeHouseItem.authIdentity, savedItem.authIdentity);
        wuyeHouseItem.applyName = first(wuyeHouseItem.applyName, savedItem.applyName);
        wuyeHouseItem.applyPhone = first(wuyeHouseItem.applyPhone, savedItem.applyPhone);
        wuyeHouseItem.applyIdCard = first(wuyeHouseItem.applyIdCard, savedItem.applyIdCard);
    }

    private static String key(String roomId) {
        // USERKEY is read on every call, so drafts saved under one user key are not found after
        // that key changes.
        return "house_" + ContactUtils.USERKEY + "_" + roomId;
    }

    /**
     * Returns value when it is non-empty, otherwise otherValue, and never null: (null, null) gives
     * "".
     */
    private static String first(String value, String otherValue) {
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return otherValue == null ? "" : otherValue;
    }
}
