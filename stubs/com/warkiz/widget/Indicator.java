// Stand-in for the IndicatorSeekBar library (com.warkiz, not served on Maven Central): called members only, written from the app's callers.
package com.warkiz.widget;

import android.view.View;

/** The tip shown above an IndicatorSeekBar's thumb. */
public class Indicator {

    private final View contentView;

    Indicator(View contentView) {
        this.contentView = contentView;
    }

    public View getContentView() {
        return contentView;
    }
}
