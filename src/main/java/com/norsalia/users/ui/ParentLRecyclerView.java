/*
 * Refresh-capable list that never intercepts touches. onInterceptTouchEvent always returns false,
 * so a gesture that a child consumes stays with that child and is not taken over for this list's
 * own scrolling.
 */
package com.norsalia.users.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ParentLRecyclerView extends LRecyclerView {


    public ParentLRecyclerView(Context context) {
        super(context);
    }

    public ParentLRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentLRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
