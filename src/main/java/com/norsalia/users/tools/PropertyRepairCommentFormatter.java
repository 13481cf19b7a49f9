/*
 * Builds a display line from showContent with the commenter's name, and the replied-to name when
 * there is one, set in bold.
 */
package com.norsalia.users.tools;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.norsalia.users.beans.PropertyRepairComment;

public final class PropertyRepairCommentFormatter {

    private PropertyRepairCommentFormatter() {
    }

    /**
     * Returns plain text when userName is empty, even if a reply name exists. The reply name is
     * searched only after the end of the userName match, so equal names bold the second
     * occurrence; if userName is not found, the search starts at 0.
     */
    public static CharSequence format(PropertyRepairComment comment) {
        SpannableString content = new SpannableString(comment.showContent);
        boolean replyEnabled = comment.replyUserName.length() > 0;
        if (comment.userName.length() == 0) {
            return content;
        }
        int nameStart = bold(content, comment.showContent, comment.userName, 0);
        if (replyEnabled) {
            bold(content, comment.showContent, comment.replyUserName,
                    nameStart >= 0 ? nameStart + comment.userName.length() : 0);
        }
        return content;
    }

    /**
     * Bolds the first match at or after from and returns its start, or returns -1 without adding a
     * span.
     */
    private static int bold(SpannableString content, String source, String value, int from) {
        int start = source.indexOf(value, from);
        if (start >= 0) {
            content.setSpan(new StyleSpan(Typeface.BOLD), start, start + value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return start;
    }
}
