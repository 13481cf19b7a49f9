package com.norsalia.users.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Text view that shows a long text either on one line, cut with "...", or in full. The caller
 * keeps the expanded state; the callback says which form the text took, or that it fits on one
 * line and needs neither.
 */
public class ExpandTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 1;

    public ExpandTextView(Context context) {
        super(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The number of lines is known only once the view has a width, so before its first layout the
     * text is set when the layout is done.
     */
    public void setText(final CharSequence text, final boolean expanded, final Callback callback) {
        if (getWidth() > 0) {
            applyText(text, expanded, callback);
        } else {
            // Runs after the layout pass that is pending. If the width is still 0 then, applyText
            // keeps the one-line count and reports onLoss.
            post(new Runnable() {
                @Override
                public void run() {
                    applyText(text, expanded, callback);
                }
            });
        }
    }

    private void applyText(CharSequence text, boolean expanded, Callback callback) {
        // Null is shown as empty text, which fits on one line and reports onLoss.
        CharSequence content = text == null ? "" : text;
        int width = Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight());
        int lineCount = COLLAPSED_LINES;
        if (width > 0) {
            // Measured with the view's own paint and line spacing, so the count matches what the
            // view will draw.
            StaticLayout layout = new StaticLayout(content, getPaint(), width,
                    Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), false);
            lineCount = layout.getLineCount();
        }
        if (lineCount <= COLLAPSED_LINES) {
            // Clears any one-line cap that an earlier call set on this view.
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
            setText(content);
            if (callback != null) {
                callback.onLoss();
            }
        } else if (expanded) {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
            setText(content);
            if (callback != null) {
                callback.onExpand();
            }
        } else {
            // Cut to one line, ending in "...".
            setMaxLines(COLLAPSED_LINES);
            setEllipsize(TextUtils.TruncateAt.END);
            setText(content);
            if (callback != null) {
                callback.onCollapse();
            }
        }
    }

    public interface Callback {
        /** The text is shown in full. */
        void onExpand();

        /** The text is cut to one line. */
        void onCollapse();

        /** The text fits on one line, so there is nothing to expand. */
        void onLoss();
    }
}
