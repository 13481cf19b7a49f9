/*
 * A ViewPager that treats a child HorizontalScrollView whose content is wider than itself as
 * scrollable, so a horizontal drag over it moves that view instead of turning the page.
 */
package com.norsalia.users.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomViewPager(Context context) {
        super(context);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // checkV is false for the pager itself, so the extra test applies only to views inside it.
        return super.canScroll(v, checkV, dx, x, y)
                || (checkV && customCanScroll(v));
    }

    protected boolean customCanScroll(View v) {
        if (v instanceof HorizontalScrollView) {
            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) v;
            // Example: content 800 px wide in a 360 px view gives true; content no wider than the
            // view gives false.
            int measuredWidth = horizontalScrollView.getChildAt(0).getWidth();
            int width = v.getWidth();
            if (measuredWidth > width) {
                return true;
            }
        }
        return false;
    }
}
