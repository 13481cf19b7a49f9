package com.norsalia.users.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * The app's SharedPreferences wrapper: one preferences file, values stored by the type of the
 * value (String, Integer, Boolean, Float, Long) and read back by the type of the default.
 */
public class SPreUtils {

    /** Preferences file of the app. */
    public static final String FILE_NAME = "share_data";

    /** Key of the QQ openid the user logged in or bound with. */
    public static final String QQ_WAY = "qq_way";
    /** Key of the WeChat openid the user logged in or bound with. */
    public static final String WECHAT_WAY = "wechat_way";

    /**
     * Keys of the signed-in user: cleared on logout and account cancel. The account (phone number)
     * and the device number stay, so the login screen can prefill the account.
     */
    private static final String[] USER_DATA_KEYS = {
            "password", QQ_WAY, WECHAT_WAY, "userName", "userHead"
    };

    private static SharedPreferences sp(Context context) {
        // Every call opens the same file through the application context, so all keys share one
        // file.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Saves a value under the key, by its type; any other type is saved as its string form.
     */
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        // A null value removes the key, so a later getParam returns its default.
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Other types are stored through toString and read back as a String, not as their own
            // type.
            editor.putString(key, object.toString());
        }
        // apply writes in the background; a read right after this still sees the new value in
        // memory.
        editor.apply();
    }

    /**
     * Reads the value of the key with the type of defaultObject, or defaultObject when the key is
     * not set. A Class default (String.class, ...) reads a value of that type, or null when unset.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        // A Class default means no fallback: null tells an unset key apart from a stored 0 or
        // false.
        if (defaultObject instanceof Class) {
            if (!sp.contains(key)) {
                return null;
            }
            Class<?> type = (Class<?>) defaultObject;
            if (type == Integer.class) {
                // Each type is read with its own getter; a key stored with another type throws
                // ClassCastException.
                return sp.getInt(key, 0);
            } else if (type == Boolean.class) {
                return sp.getBoolean(key, false);
            } else if (type == Float.class) {
                return sp.getFloat(key, 0f);
            } else if (type == Long.class) {
                return sp.getLong(key, 0L);
            }
            // String.class and any other class read the value as a string.
            return sp.getString(key, null);
        }
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // An unknown default type reads the string when the key is present, otherwise returns the
        // default itself.
        return sp.contains(key) ? sp.getString(key, null) : defaultObject;
    }

    /**
     * Saves a list as a JSON array string; read it back with getParam(context, key, "").
     */
    public static <T> void setDataList(Context context, String key, List<T> dataList) {
        // A null list clears the key rather than storing anything.
        if (dataList == null) {
            clearDataByKey(context, key);
            return;
        }
        // Stored as one JSON array string, e.g. a list of two beans becomes "[{...},{...}]".
        sp(context).edit().putString(key, JSON.toJSONString(dataList)).apply();
    }

    public static void clearDataByKey(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * Forgets the signed-in user (password, third-party openids, name and head picture).
     */
    public static void clearUserData(Context context) {
        SharedPreferences.Editor editor = sp(context).edit();
        for (String key : USER_DATA_KEYS) {
            editor.remove(key);
        }
        // All removals go in one apply, so readers never see the user data half cleared.
        editor.apply();
    }
}
