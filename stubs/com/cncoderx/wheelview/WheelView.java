// Stand-in for the cncoderx WheelView library (not served on Maven Central): called members only, written from the app's callers.
package com.cncoderx.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text entries with the current one in the middle row. Dragging turns it row
 * by row; when it comes to rest on another entry the listener hears the old and new index.
 * setCurrentIndex turns it without telling the listener.
 */
public class WheelView extends View {

    private static final int VISIBLE_ROWS = 5;

    private final List<CharSequence> entries = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private int index;
    private float dragOffset;
    private float lastY;
    private OnWheelChangedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        // Only the View attributes are used here; this stub reads none of the library's own wheel
        // attributes, so the row height, text size and colours are the fixed values below rather
        // than anything set in a layout.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rowHeight = 40 * density;
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The current index is kept (within the new entries), so it may be set before or after. */
    public void setEntries(List<? extends CharSequence> entries) {
        this.entries.clear();
        this.entries.addAll(entries);
        invalidate();
    }

    public void setCurrentIndex(int index) {
        this.index = index;
        invalidate();
    }

    public int getCurrentIndex() {
        return Math.max(0, Math.min(index, entries.size() - 1));
    }

    public CharSequence getCurrentItem() {
        return entries.isEmpty() ? "" : entries.get(getCurrentIndex());
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (rowHeight * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        int current = getCurrentIndex();
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, paint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, paint);
        for (int i = 0; i < entries.size(); i++) {
            float y = centerY + (i - current) * rowHeight + dragOffset;
            if (y < -rowHeight || y > getHeight() + rowHeight) {
                continue;
            }
            paint.setColor(i == current ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            canvas.drawText(entries.get(i).toString(), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || entries.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int oldIndex = getCurrentIndex();
                // A release snaps straight to the nearest row and stops; this stub has no fling or
                // settling animation, while the library's wheel keeps scrolling after a fling and
                // eases into place.
                int newIndex = Math.max(0, Math.min(entries.size() - 1, oldIndex - Math.round(dragOffset / rowHeight)));
                dragOffset = 0;
                index = newIndex;
                invalidate();
                if (newIndex != oldIndex && listener != null) {
                    listener.onChanged(this, oldIndex, newIndex);
                }
                return true;
            default:
                return true;
        }
    }
}
