/*
 * Caps the text length of a field at mMax chars, accepting all, part or none of each edit. An
 * optional listener is told when an edit is refused because no room is left. Cuts never split a
 * surrogate pair.
 */
package com.norsalia.users.tools;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制最大输入字数和表情的过滤
 */

public class MyLengthFilter implements InputFilter {
    private final int mMax;

    private Context context;

    private MaxLengthListener maxLengthListener;

    public MyLengthFilter(int max, Context context) {
        mMax = max;
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        // keep is the room left: the max minus the characters that stay outside the replaced
        // range. For example, max 10, dest length 8 and nothing replaced give keep 2.
        int keep = mMax - (dest.length() - (dend - dstart));

        if (keep <= 0) {

            if (getMaxLengthListener() != null) {
                getMaxLengthListener().maxLength();
            }
            return "";
        }// 上面的意思是如果达到最大个数字数量，则不再输入
        // If the whole insert fits, returning null tells the framework to accept source unchanged.
        // Otherwise only part is kept; with keep 2 and five typed chars, just the first two go in.
        if (keep >= end - start) {
            return null; // keep original
        } else {
            keep += start;
            // A cut right after a high surrogate would split a pair such as an emoji, so the cut
            // moves back by one. If that leaves nothing, the edit is dropped without calling the
            // listener.
            if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }

    public int getMax() {
        return mMax;
    }

    public MaxLengthListener getMaxLengthListener() {
        return maxLengthListener;
    }

    public void setMaxLengthListener(MaxLengthListener maxLengthListener) {
        this.maxLengthListener = maxLengthListener;
    }

    public interface MaxLengthListener {
        void maxLength();
    }
}
