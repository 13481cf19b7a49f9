/*
 * Decides whether a top placement is still in effect: only status "1" qualifies, and then a
 * missing or unparsable end time counts as active, while a parsed end must be strictly after
 * nowMs.
 */
package com.norsalia.users.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class RedWhiteTopStatus {

    private RedWhiteTopStatus() {}

    public static boolean isActive(String topStatus, String topEndTime, long nowMs) {
        if (!"1".equals(topStatus)) return false;
        if (topEndTime == null || topEndTime.length() == 0) return true;
        Date end = parseExpiry(topEndTime.trim());
        return end == null || end.getTime() > nowMs;
    }

    private static Date parseExpiry(String value) {
        // Turns "yyyy-MM-ddTHH:mm:ss.SSS" into "yyyy-MM-dd HH:mm:ss"; parsing is strict, so an
        // impossible value such as month 13 gives null, and the JVM's default time zone applies.
        String normalized = value.replace('T', ' ');
        int dotIndex = normalized.indexOf('.');
        if (dotIndex > 0) normalized = normalized.substring(0, dotIndex);
        // A date without a time expires at the end of that day.
        if (normalized.length() == 10) normalized = normalized + " 23:59:59";

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        format.setLenient(false);
        try {
            return format.parse(normalized);
        } catch (ParseException ignored) {
            return null;
        }
    }
}
