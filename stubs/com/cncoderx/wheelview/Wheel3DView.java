// Stand-in for the cncoderx WheelView library (not served on Maven Central): called members only, written from the app's callers.
package com.cncoderx.wheelview;

import android.content.Context;
import android.util.AttributeSet;

/** The wheel the app's layouts use; drawn flat like WheelView. */
public class Wheel3DView extends WheelView {

    public Wheel3DView(Context context) {
        super(context);
    }

    public Wheel3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
