package com.norsalia.users.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the server's date texts.
 */
public class DateTimeHelper {

    /**
     * Longer patterns first: parse does not need the whole text, so "yyyy-MM-dd" would accept
     * "2024-05-01 09:30" and drop the time.
     */
    private static final String[] PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd",
            "yyyy.MM.dd HH:mm", "yyyy.MM.dd"
    };

    private static final Pattern CSHARP_DATE = Pattern.compile("/Date\\((-?\\d+)([+-]\\d{4})?\\)/");

    private DateTimeHelper() {
    }

    /**
     * A date text such as "2024-05-01 09:30:00", "2024-05-01 09:30", "2024/05/01" or a time in
     * milliseconds; null where the text is empty or none of these.
     */
    public static Date formatStrToDate(String str) {
        if (str == null || str.trim().length() == 0) {
            return null;
        }
        String value = str.trim();
        // Only runs of 12 or more digits are read as milliseconds. Shorter digit runs go to the
        // patterns, which reject them.
        if (value.matches("\\d{12,}")) {
            return new Date(Long.parseLong(value));
        }
        for (String pattern : PATTERNS) {
            // A new format on every try, because SimpleDateFormat is not thread-safe. Non-lenient,
            // so "2024-13-01" fails instead of rolling into the next year.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(value);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * A .NET JSON date "/Date(1714527000000+0800)/" (milliseconds since 1970, UTC; the offset
     * does not move the instant); any other text is read as by formatStrToDate.
     *
     * @throws ParseException where the text is no date
     */
    public static Date formatCsharpToDate(String str) throws ParseException {
        if (str != null) {
            Matcher m = CSHARP_DATE.matcher(str.trim());
            if (m.matches()) {
                // The offset group is matched but never read.
                return new Date(Long.parseLong(m.group(1)));
            }
        }
        Date date = formatStrToDate(str);
        if (date == null) {
            throw new ParseException("not a date: " + str, 0);
        }
        return date;
    }
}
