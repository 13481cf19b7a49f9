/*
 * A movement method that remembers which ClickableSpan a touch started on, so that the parent's
 * link handling runs only when the finger is lifted over that same span. On down, the touched span
 * is stored and its text range selected. Moving onto other text or another span forgets it and
 * clears the selection. On up or any other action, LinkMovementMethod gets the event only if a
 * span is still held, and then the state is cleared. The return value, also exposed by
 * isPressedSpan, says whether a span is held.
 */
package com.norsalia.users.ui;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkTouchMovementMethod extends LinkMovementMethod {
    /**
     * The span held since the last down event, or null when none is held.
     */
    private ClickableSpan mPressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mPressedSpan = getPressedSpan(widget, buffer, event);
            if (mPressedSpan != null) {
                Selection.setSelection(buffer,
                        buffer.getSpanStart(mPressedSpan),
                        buffer.getSpanEnd(mPressedSpan));
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            ClickableSpan touchedSpan = getPressedSpan(widget, buffer, event);
            if (mPressedSpan != null && touchedSpan != mPressedSpan) {
                mPressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            if (mPressedSpan != null) {
                // The parent class handles the release here; with no span held the event never
                // reaches it, so links cannot fire.
                super.onTouchEvent(widget, buffer, event);
            }
            mPressedSpan = null;
            Selection.removeSelection(buffer);
        }
        // After an up event this is always false, because mPressedSpan was just reset.
        return mPressedSpan != null;
    }

    private ClickableSpan getPressedSpan(TextView textView, Spannable spannable, MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();

        // Converts view coordinates to layout coordinates by removing the padding and adding the
        // scroll. For example, a touch at x=50 with 10 px left padding and scrollX 0 gives 40.
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();

        x += textView.getScrollX();
        y += textView.getScrollY();

        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // Finds spans that cover the character offset. If several overlap, only the first is used.
        ClickableSpan[] spans = spannable.getSpans(off, off, ClickableSpan.class);

        ClickableSpan touchedSpan = null;
        if (spans.length > 0) {
            touchedSpan = spans[0];
        }
        return touchedSpan;
    }

    public boolean isPressedSpan() {
        return mPressedSpan != null;
    }

}
