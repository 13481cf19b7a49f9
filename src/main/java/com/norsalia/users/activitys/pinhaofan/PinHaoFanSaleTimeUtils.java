/*
 * Works out whether an item is on sale now and, when it is not, the text saying when sales resume.
 * It uses the item's full-time flag, a comma-separated list of weekday numbers and a
 * comma-separated list of HH:mm time ranges. getSaleState decides the case, and the private
 * helpers split and parse those fields, read the current weekday and minute of day from Calendar,
 * and search the coming week for the next sale day. Weekday numbers follow Calendar.DAY_OF_WEEK, 1
 * for Sunday up to 7 for Saturday, as getWeekText also does.
 */
package com.norsalia.users.activitys.pinhaofan;

import android.text.TextUtils;

import com.norsalia.users.activitys.pinhaofan.bean.PinHaoFanGoodsBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 拼好饭商品营业状态解析工具。
 */
public final class PinHaoFanSaleTimeUtils {

    private PinHaoFanSaleTimeUtils() {
    }

    /**
     * Checks run in a fixed order: null goods, or neither week nor hours, is hidden; a full-time
     * flag of "1" is open; week without hours is open all day on listed days; no valid range is
     * hidden; otherwise today's ranges decide. For example, with "11:00-14:00,17:00-20:00" on a
     * sale day, 15:30 is closed with a 17:00 start text, and 21:00 falls through to the next sale
     * day at 11:00.
     */
    public static SaleState getSaleState(PinHaoFanGoodsBean goods) {
        if (goods == null) {
            return SaleState.hidden();
        }
        if ("1".equals(normalize(goods.getIsFulltime()))) {
            return SaleState.open();
        }

        String saleWeekText = normalize(goods.getSaleWeek());
        String saleHoursText = normalize(goods.getSaleHours());
        if (TextUtils.isEmpty(saleWeekText) && TextUtils.isEmpty(saleHoursText)) {
            return SaleState.hidden();
        }

        if (TextUtils.isEmpty(saleHoursText)) {
            if (isTodayAvailable(saleWeekText)) {
                return SaleState.open();
            }
            // With no hours a sale day is open all day, so the next opening is reported at 00:00.
            return SaleState.closed(getNextAvailableText(saleWeekText, "00:00"));
        }

        List<TimeRange> timeRanges = parseRanges(saleHoursText);
        if (timeRanges.isEmpty()) {
            return SaleState.hidden();
        }
        String firstStartText = timeRanges.get(0).startText;

        // If today is not a sale day, the time check is skipped and the text points to the next
        // sale day at the earliest range start.
        if (!isTodayAvailable(saleWeekText)) {
            return SaleState.closed(getNextAvailableText(saleWeekText, firstStartText));
        }

        int currentMinute = getCurrentMinuteOfDay();
        String nextStart = null;
        for (TimeRange timeRange : timeRanges) {
            if (timeRange.contains(currentMinute)) {
                return SaleState.open();
            }
            // Because ranges are sorted by start, the first start after now is the nearest later
            // opening today.
            if (nextStart == null && currentMinute < timeRange.startMinute) {
                nextStart = timeRange.startText;
            }
        }

        if (nextStart != null) {
            return SaleState.closed(nextStart + "开始营业");
        }
        return SaleState.closed(getNextAvailableText(saleWeekText, firstStartText));
    }

    private static boolean isTodayAvailable(String saleWeekText) {
        if (TextUtils.isEmpty(saleWeekText) || isEveryDay(saleWeekText)) {
            return true;
        }
        int currentWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        return splitWeek(saleWeekText).contains(String.valueOf(currentWeek));
    }

    private static boolean isEveryDay(String saleWeekText) {
        Set<String> weekSet = splitWeek(saleWeekText);
        // True only for exactly the seven values 1 to 7, so "1,2,3,4,5,6,7" matches and
        // "0,1,2,3,4,5,6" does not.
        return weekSet.size() == 7
                && weekSet.contains("1")
                && weekSet.contains("2")
                && weekSet.contains("3")
                && weekSet.contains("4")
                && weekSet.contains("5")
                && weekSet.contains("6")
                && weekSet.contains("7");
    }

    private static String getNextAvailableText(String saleWeekText, String startTimeText) {
        int currentWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        for (int i = 1; i <= 7; i++) {
            // Walks forward from tomorrow: with today Friday (6), i = 1 gives 7 (Saturday), i = 2
            // gives 1 (Sunday), and i = 7 gives 6, the same weekday a week on.
            int week = ((currentWeek - 1 + i) % 7) + 1;
            if (isWeekAvailable(saleWeekText, week)) {
                if (i == 1) {
                    return "明天" + startTimeText + "开始营业";
                }
                return getWeekText(week) + " " + startTimeText + "开始营业";
            }
        }
        // Reached only when no number from 1 to 7 is in the list, for example when it holds only
        // unknown values.
        return "休息中";
    }

    private static boolean isWeekAvailable(String saleWeekText, int week) {
        if (TextUtils.isEmpty(saleWeekText) || isEveryDay(saleWeekText)) {
            return true;
        }
        return splitWeek(saleWeekText).contains(String.valueOf(week));
    }

    private static Set<String> splitWeek(String saleWeekText) {
        Set<String> weekSet = new HashSet<>();
        if (TextUtils.isEmpty(saleWeekText)) {
            return weekSet;
        }
        String[] values = saleWeekText.split(",");
        for (String value : values) {
            String week = normalize(value);
            if (!TextUtils.isEmpty(week)) {
                weekSet.add(week);
            }
        }
        return weekSet;
    }

    private static List<TimeRange> parseRanges(String saleHoursText) {
        List<TimeRange> ranges = new ArrayList<>();
        String[] segments = saleHoursText.split(",");
        for (String segment : segments) {
            String timeText = normalize(segment);
            // Start and end may be split by a hyphen, double hyphen, en or em dash, or an ASCII or
            // full-width tilde, with optional spaces; any segment not giving exactly two parts is
            // skipped.
            String[] parts = timeText.split("\\s*(?:--|—|–|-|~|～)\\s*");
            if (parts.length != 2) {
                continue;
            }
            Integer startMinute = parseMinute(parts[0]);
            Integer endMinute = parseMinute(parts[1]);
            // Invalid times and ranges whose end is not after the start are dropped, so a range
            // crossing midnight, such as 22:00-02:00, is not kept.
            if (startMinute == null || endMinute == null || endMinute <= startMinute) {
                continue;
            }
            ranges.add(new TimeRange(startMinute, endMinute, formatMinute(startMinute)));
        }
        Collections.sort(ranges, new Comparator<TimeRange>() {
            @Override
            public int compare(TimeRange o1, TimeRange o2) {
                return Integer.compare(o1.startMinute, o2.startMinute);
            }
        });
        return ranges;
    }

    /**
     * Converts H:mm to minutes of the day, for example "08:30" to 510, and "9:5" later formats
     * back as "09:05". Hours above 23, minutes above 59 or non-numbers give null, so "24:00" is
     * rejected.
     */
    private static Integer parseMinute(String timeText) {
        String normalized = normalize(timeText);
        String[] parts = normalized.split(":");
        if (parts.length != 2) {
            return null;
        }
        try {
            int hour = Integer.parseInt(parts[0]);
            int minute = Integer.parseInt(parts[1]);
            if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
                return null;
            }
            return hour * 60 + minute;
        } catch (NumberFormatException exception) {
            return null;
        }
    }

    private static int getCurrentMinuteOfDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    private static String formatMinute(int minute) {
        int hour = minute / 60;
        int min = minute % 60;
        return String.format("%02d:%02d", hour, min);
    }

    private static String normalize(String value) {
        return value == null ? "" : value.trim();
    }

    private static String getWeekText(int week) {
        switch (week) {
            case 1:
                return "星期日";
            case 2:
                return "星期一";
            case 3:
                return "星期二";
            case 4:
                return "星期三";
            case 5:
                return "星期四";
            case 6:
                return "星期五";
            case 7:
                return "星期六";
            default:
                return "星期";
        }
    }

    /**
     * Result of getSaleState. closed is the only case with shouldShow true and a text, while
     * hidden and open both give a state that is not shown, counts as open and has empty text.
     */
    public static class SaleState {
        private final boolean shouldShow;
        private final boolean open;
        private final String text;

        private SaleState(boolean shouldShow, boolean open, String text) {
            this.shouldShow = shouldShow;
            this.open = open;
            this.text = text;
        }

        static SaleState hidden() {
            return new SaleState(false, true, "");
        }

        static SaleState open() {
            return new SaleState(false, true, "");
        }

        static SaleState closed(String text) {
            return new SaleState(true, false, text);
        }

        public boolean shouldShow() {
            return shouldShow;
        }

        public boolean isOpen() {
            return open;
        }

        public String getText() {
            return text;
        }
    }

    private static class TimeRange {
        final int startMinute;
        final int endMinute;
        final String startText;

        TimeRange(int startMinute, int endMinute, String startText) {
            this.startMinute = startMinute;
            this.endMinute = endMinute;
            this.startText = startText;
        }

        /**
         * Start is inclusive and end exclusive: 11:00-14:00 covers minutes 660 to 839, so at 14:00
         * the range no longer matches.
         */
        boolean contains(int minute) {
            return minute >= startMinute && minute < endMinute;
        }
    }
}
