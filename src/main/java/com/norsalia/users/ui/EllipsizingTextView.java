package com.norsalia.users.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view that can cap its text at a number of characters: a longer text is cut there and ends
 * in "...".
 */
public class EllipsizingTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "...";
    /** 0 means no cap. */
    private int maxLength = 0;
    private CharSequence fullText;

    public EllipsizingTextView(Context context) {
        super(context);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Caps the text from now on, and the text already shown.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // Cuts the kept full text again, so raising the cap can bring back characters cut earlier.
        // A cap of 0 or less shows the full text.
        if (fullText != null) {
            setText(fullText);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The superclass constructor sets the text before this class's fields are set up.
        fullText = text;
        if (text != null && maxLength > 0 && text.length() > maxLength) {
            // E.g. a cap of 5 turns "abcdefgh" into "abcde...". The result is a plain String, so
            // any spans are lost.
            text = text.subSequence(0, maxLength) + ELLIPSIS;
        }
        super.setText(text, type);
    }
}
