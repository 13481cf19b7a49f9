// Stand-in for the cncoderx WheelView library (not served on Maven Central): called members only, written from the app's callers.
package com.cncoderx.wheelview;

public interface OnWheelChangedListener {
    void onChanged(WheelView view, int oldIndex, int newIndex);
}
