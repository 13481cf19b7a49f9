package com.norsalia.users.ui;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts sizes in dp and sp to pixels for the screen of a context.
 */
public class MeasureUtil {

    /**
     * Returns an unrounded float, e.g. 10 dp is 30 px at density 3.
     */
    public static float dip2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Unlike dp, this also scales with the user's font size setting.
     */
    public static float sp2px(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
