// Stand-in for the SpringView library (com.liaoinstan, not served on Maven Central): called members only, written from the app's callers.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;

/**
 * Holds its content view. With a header, pulling down at the top of the content refreshes; with
 * a footer, pulling up at its end loads more. The header or footer shows until
 * onFinishFreshAndLoad.
 */
public class SpringView extends FrameLayout {

    public enum Type {
        FOLLOW
    }

    /** Which pulls reach the listener. */
    public enum Give {
        BOTH,
        BOTTOM
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private OnFreshListener listener;
    private View header;
    private View footer;
    private Give give = Give.BOTH;
    private boolean busy;

    private final int touchSlop;
    private float downX, downY;
    /** 1 pulling down, -1 pulling up, 0 none. */
    private int dragging;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DefaultHeader header) {
        this.header = replace(this.header, header, Gravity.TOP);
    }

    public void setFooter(DefaultFooter footer) {
        this.footer = replace(this.footer, footer, Gravity.BOTTOM);
    }

    /** The content always moves with the pull. */
    public void setType(Type type) {
    }

    public void setGive(Give give) {
        this.give = give;
    }

    /** Ends the refresh or load-more under way. */
    public void onFinishFreshAndLoad() {
        busy = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
        if (footer != null) {
            footer.setVisibility(GONE);
        }
        View content = getContent();
        if (content != null) {
            content.animate().translationY(0).setDuration(200).start();
        }
    }

    private View replace(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    /** Whether v, or a visible descendant, can still scroll in direction. */
    private boolean canScroll(View v, int direction) {
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (busy || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                    // A pull down refreshes only under Give.BOTH, while a pull up loads more
                    // whatever give is set, since BOTTOM is the only other value this stub has.
                    if (dy > 0 && header != null && give == Give.BOTH && !canScroll(content, -1)) {
                        dragging = 1;
                    } else if (dy < 0 && footer != null && !canScroll(content, 1)) {
                        dragging = -1;
                    }
                }
                break;
            default:
                break;
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (dragging == 0 || content == null) {
            return super.onTouchEvent(ev);
        }
        float offset = (ev.getY() - downY) / 2;
        offset = dragging > 0 ? Math.max(0, offset) : Math.min(0, offset);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
                int direction = dragging;
                dragging = 0;
                if (Math.abs(offset) >= getResources().getDisplayMetrics().density * 60) {
                    busy = true;
                    View shown = direction > 0 ? header : footer;
                    shown.setVisibility(VISIBLE);
                    shown.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
                    content.animate().translationY(direction * shown.getMeasuredHeight()).setDuration(200).start();
                    if (listener != null) {
                        if (direction > 0) {
                            listener.onRefresh();
                        } else {
                            listener.onLoadmore();
                        }
                    }
                } else {
                    content.animate().translationY(0).setDuration(200).start();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                content.animate().translationY(0).setDuration(200).start();
                return true;
            default:
                return true;
        }
    }
}
