/*
 * Colours each literal, case-insensitive match of a keyword in a text, returning a
 * SpannableString; a null text becomes "", and an empty keyword leaves the text unstyled.
 */
package com.norsalia.users.tools;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Highlights a search keyword in a title.
 */
public class KeywordUtil {

    private KeywordUtil() {
    }

    /**
     * The text with every occurrence of keyword (taken literally, case-insensitive) coloured.
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        String content = text == null ? "" : text;
        SpannableString s = new SpannableString(content);
        if (keyword == null || keyword.length() == 0) {
            return s;
        }
        // Quoting makes "." or "+" in a keyword match themselves rather than act as regex syntax.
        Pattern p = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(s);
        while (m.find()) {
            // Each match needs its own span, because setting one span object again moves it
            // instead of adding it.
            s.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
