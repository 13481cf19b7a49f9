package com.norsalia.users.tools;

import java.util.Locale;

/**
 * Time texts for count-downs.
 */
public class TimeTools {

    private TimeTools() {
    }

    /**
     * A remaining time in milliseconds as "HH:mm:ss" (hours not capped at 24), e.g. 309000 gives
     * "00:05:09".
     */
    public static String getCountTimeByLong(long finishTime) {
        // Negative remainders show as 00:00:00. For example, 90061000 ms gives 25:01:01, with
        // hours past a day.
        long totalSeconds = Math.max(0, finishTime) / 1000;
        long hour = totalSeconds / 3600;
        long minute = totalSeconds % 3600 / 60;
        long second = totalSeconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
    }
}
