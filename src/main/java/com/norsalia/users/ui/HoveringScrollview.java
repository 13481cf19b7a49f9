/*
 * A NestedScrollView that reports every change of its scroll position to one optional listener,
 * which is set through setScrollViewListener. The parent class handles each change first, and then
 * the view passes itself with the new and old offsets to the listener. With no listener set,
 * scrolling behaves exactly as in NestedScrollView.
 */
package com.norsalia.users.ui;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class HoveringScrollview extends NestedScrollView {
    /**
     * Null means there is no callback. Setting null again turns forwarding off.
     */
    private ScrollViewListener scrollViewListener = null;

    public HoveringScrollview(Context context) {
        super(context);
    }

    public HoveringScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HoveringScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent runs first, so its scroll state is already updated when the listener is
        // called.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * 滚动的回调接口
     */
    public interface ScrollViewListener {
        void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
