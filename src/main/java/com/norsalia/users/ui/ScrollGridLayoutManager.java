package com.norsalia.users.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager whose scrolling can be turned off, for a grid nested in a scrolling list.
 */
public class ScrollGridLayoutManager extends GridLayoutManager {
    /**
     * Only narrows what the base class allows: it never enables scrolling in a direction the
     * orientation forbids.
     */
    private boolean isScrollEnabled = true;

    public ScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // When false, the grid takes no scroll gestures, so a scrolling parent receives them
        // instead.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
