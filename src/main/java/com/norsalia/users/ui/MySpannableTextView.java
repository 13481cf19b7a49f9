/*
 * A text view whose touch result can be tied to a LinkTouchMovementMethod. The view still
 * processes every touch normally. Once a method is set, onTouchEvent reports the event as consumed
 * only while that method holds a pressed span, so touches off a link can go to parent views. The
 * flag is read from the instance passed here, so it follows touches only if the same instance is
 * also the view's movement method.
 */
package com.norsalia.users.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MySpannableTextView extends AppCompatTextView {
    private LinkTouchMovementMethod mLinkTouchMovementMethod;

    public MySpannableTextView(Context context) {
        super(context);
    }

    public MySpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The super call runs first, so the movement method updates its pressed span before the
        // flag is read.
        boolean ret = super.onTouchEvent(event);
        return mLinkTouchMovementMethod != null ? mLinkTouchMovementMethod.isPressedSpan() : ret;
    }
    public void setLinkTouchMovementMethod(LinkTouchMovementMethod linkTouchMovementMethod) {
        mLinkTouchMovementMethod = linkTouchMovementMethod;
    }
}
