package com.norsalia.users.tools;

import java.util.Collection;
import java.util.Map;

/**
 * Null and empty checks for values shown on screen.
 */
public class EmptyUtils {

    private EmptyUtils() {
    }

    /**
     * True for null, an empty or blank text, the text "null", an empty collection or map.
     */
    public static boolean isEmpty(Object obj) {
        // Text is trimmed first, so "  " and " NULL " both count as empty. StringBuilder is a
        // CharSequence too.
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            String str = obj.toString().trim();
            return str.length() == 0 || "null".equalsIgnoreCase(str);
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Only object arrays are checked; a primitive array such as int[] falls through and is
        // never empty.
        if (obj instanceof Object[]) {
            return ((Object[]) obj).length == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    /**
     * The value as text, or "" where it is null or the text "null".
     */
    public static String filterNull(Object obj) {
        if (obj == null) {
            return "";
        }
        String str = String.valueOf(obj);
        return "null".equalsIgnoreCase(str) ? "" : str;
    }
}
