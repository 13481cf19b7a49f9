// Stand-in for the ExpandableLinearLayout library (com.chaychan, not served on Maven Central): called members only, written from the app's callers.
package com.chaychan.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical list of items of which only the first few (the styleable's defaultItemCount,
 * default 2) show until it is expanded; toggle expands or folds it and tells the listener.
 */
public class ExpandableLinearLayout extends LinearLayout {

    public interface OnStateChangeListener {
        void onStateChanged(boolean isExpanded);
    }

    private final int defaultItemCount;
    private boolean expanded;
    private OnStateChangeListener listener;

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLinearLayout);
        defaultItemCount = a.getInt(R.styleable.ExpandableLinearLayout_defaultItemCount, 2);
        a.recycle();
        setOrientation(VERTICAL);
    }

    /**
     * No expand or fold bar is added below the items here, unlike the library, which adds one with
     * its expand text and arrow once there are more items than the default count.
     */
    public void addItem(View child) {
        if (getChildCount() >= defaultItemCount) {
            child.setVisibility(expanded ? VISIBLE : GONE);
        }
        addView(child);
    }

    public void toggle() {
        expanded = !expanded;
        for (int i = defaultItemCount; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
        }
        if (listener != null) {
            listener.onStateChanged(expanded);
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }
}
