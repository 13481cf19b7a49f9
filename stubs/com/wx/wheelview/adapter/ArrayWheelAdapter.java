// Stand-in for the wx WheelView library (not served on Maven Central): called members only, written from the app's callers.
package com.wx.wheelview.adapter;

import android.content.Context;

/** Shows each wheel item as its text; WheelView draws that text itself. */
public class ArrayWheelAdapter<T> {

    public ArrayWheelAdapter(Context context) {
    }
}
