/*
 * A RoundRectLayout that applies round mode 3 and the dp_10 dimension as its corner radius; the
 * one-argument constructor delegates to the two-argument one.
 */
package com.norsalia.users.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.norsalia.users.R;

public class RedWhitePostCoverLayout extends RoundRectLayout {
    public RedWhitePostCoverLayout(Context context) {
        this(context, null);
    }

    public RedWhitePostCoverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRoundMode(3);
        setCornerRadius(getResources().getDimensionPixelSize(R.dimen.dp_10));
    }
}
