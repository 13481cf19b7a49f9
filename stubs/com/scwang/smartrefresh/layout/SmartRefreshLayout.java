// Stand-in for the SmartRefreshLayout library 1.0.x (not served on Maven Central): called members only, written from the app's callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Holds its content view(s). Pulling down at the top of the content starts a refresh, pulling up
 * at its end (or scrolling to the end, with auto load-more) starts a load-more; each runs its
 * listener once and lasts until the matching finish call.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableAutoLoadmore = true;
    private boolean loadmoreFinished;
    private boolean loadmoreWhenContentNotFull = true;
    private float dragRate = 0.5f;

    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    private float downX, downY;
    /** 1 pulling down to refresh, -1 pulling up to load more, 0 none. */
    private int dragging;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = getContent();
            if (enableAutoLoadmore && isShown() && content != null && canScroll(content, -1) && !canScroll(content, 1)) {
                startLoadmore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    @Override
    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
    }

    @Override
    public void autoRefresh() {
        // The refresh starts at once, with no header drawn. The library first animates its header
        // open and then calls the listener.
        startRefresh();
    }

    @Override
    public void finishRefresh() {
        finishRefresh(true);
    }

    @Override
    public void finishRefresh(boolean success) {
        // The success flag is ignored here. In the library it chooses which finished state the
        // header shows before it closes.
        refreshing = false;
        settle();
    }

    @Override
    public void finishLoadmore() {
        finishLoadmore(true);
    }

    @Override
    public void finishLoadmore(boolean success) {
        loading = false;
        settle();
    }

    @Override
    public void finishLoadmore(int delayed, final boolean success, final boolean noMoreData) {
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                finishLoadmore(success);
                if (noMoreData) {
                    loadmoreFinished = true;
                }
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
    }

    @Override
    public void setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
    }

    @Override
    public void resetNoMoreData() {
        loadmoreFinished = false;
    }

    @Override
    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    @Override
    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setEnableAutoLoadmore(boolean enable) {
        enableAutoLoadmore = enable;
    }

    public void setEnableOverScrollBounce(boolean enable) {
        // Shapes only the over-scroll and footer animations, which this stand-in does not draw.
    }

    public void setEnableOverScrollDrag(boolean enable) {
        // Shapes only the over-scroll and footer animations, which this stand-in does not draw.
    }

    public void setEnableLoadmoreWhenContentNotFull(boolean enable) {
        loadmoreWhenContentNotFull = enable;
    }

    public void setEnableFooterFollowWhenLoadFinished(boolean enable) {
        // Shapes only the over-scroll and footer animations, which this stand-in does not draw.
    }

    public void setEnableNestedScroll(boolean enable) {
        // Shapes only the over-scroll and footer animations, which this stand-in does not draw.
    }

    public void setEnableScrollContentWhenLoaded(boolean enable) {
        // Shapes only the over-scroll and footer animations, which this stand-in does not draw.
    }

    public void setDragRate(float rate) {
        dragRate = rate;
    }

    private void startRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return;
        }
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        if (!enableLoadmore || loadmoreFinished || refreshing || loading) {
            return;
        }
        loading = true;
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Whether v, or a visible descendant under the touch point, can still scroll in direction. */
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
        if (!isEnabled() || refreshing || loading) {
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
                View content = getContent();
                if (content != null && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                    if (dy > 0 && enableRefresh && !canScroll(content, -1)) {
                        dragging = 1;
                    } else if (dy < 0 && enableLoadmore && !loadmoreFinished && !canScroll(content, 1)
                            && (loadmoreWhenContentNotFull || canScroll(content, -1))) {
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
        if (dragging == 0) {
            return super.onTouchEvent(ev);
        }
        float offset = (ev.getY() - downY) * dragRate;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                offset = dragging > 0 ? Math.max(0, offset) : Math.min(0, offset);
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setTranslationY(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // The pull must reach a fixed 60dp before it counts. The library measures the pull
                // against its header or footer height instead, and this stub has neither.
                boolean far = Math.abs(offset) >= getResources().getDisplayMetrics().density * 60;
                int direction = dragging;
                dragging = 0;
                settle();
                if (far && direction > 0 && offset > 0) {
                    startRefresh();
                } else if (far && direction < 0 && offset < 0) {
                    startLoadmore();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                settle();
                return true;
            default:
                return true;
        }
    }

    private void settle() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().translationY(0).setDuration(200).start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }
}
