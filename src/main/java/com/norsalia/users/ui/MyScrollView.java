/*
 * Passes each scroll position change from NestedScrollView to one optional listener; setting a
 * listener replaces the one before it.
 */
package com.norsalia.users.ui;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * Scroll view that reports each change of its scroll position to a listener.
 */
public class MyScrollView extends NestedScrollView {
    private ScrollChangedListener scrollChangedListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollChangeListener(ScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first, so the base view handles the change before the listener is told.
        super.onScrollChanged(l, t, oldl, oldt);
        // With no listener set, scrolling still works but nothing is reported, and passing null
        // stops the reports.
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChangedListener(l, t, oldl, oldt);
        }
    }

    public interface ScrollChangedListener {
        /**
         * New and old scroll positions, in pixels.
         */
        void onScrollChangedListener(int l, int t, int oldl, int oldt);
    }
}
