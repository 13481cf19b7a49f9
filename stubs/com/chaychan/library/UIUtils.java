// Stand-in for the ExpandableLinearLayout library (com.chaychan, not served on Maven Central): called members only, written from the app's callers.
package com.chaychan.library;

import android.content.Context;

public class UIUtils {

    public static int sp2px(Context context, int sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
