// Stand-in for the LoopView library (com.weigan, not served on Maven Central): called members only, written from the app's callers.
package com.weigan.loopview;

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
 * A vertical wheel of text items with the current one in the middle row; it runs round from the
 * last item to the first unless setNotLoop is called. Dragging turns it row by row, and the
 * listener hears the item it comes to rest on.
 */
public class LoopView extends View {

    private static final int VISIBLE_ROWS = 7;

    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private int position;
    private boolean loop = true;
    private float dragOffset;
    private float lastY;
    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = 36 * getResources().getDisplayMetrics().density;
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        invalidate();
    }

    public void setCurrentPosition(int position) {
        this.position = position;
        invalidate();
    }

    public void setNotLoop() {
        loop = false;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int current() {
        return Math.max(0, Math.min(position, items.size() - 1));
    }

    /** The item index shown at row offset from the middle, or -1 for an empty row. */
    private int itemAt(int offset) {
        int i = current() + offset;
        if (loop && !items.isEmpty()) {
            return ((i % items.size()) + items.size()) % items.size();
        }
        return i >= 0 && i < items.size() ? i : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (rowHeight * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, paint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, paint);
        int half = VISIBLE_ROWS / 2 + 1;
        for (int offset = -half; offset <= half; offset++) {
            int i = itemAt(offset);
            if (i < 0) {
                continue;
            }
            float y = centerY + offset * rowHeight + dragOffset;
            paint.setColor(offset == 0 ? Color.parseColor("#313131") : Color.parseColor("#AFAFAF"));
            canvas.drawText(items.get(i), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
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
            // On release the wheel snaps straight to the nearest row, with no fling or scroll
            // animation. The LoopView library instead lets the wheel keep turning after a fling
            // before it settles on an item.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int rows = -Math.round(dragOffset / rowHeight);
                dragOffset = 0;
                int chosen = itemAt(rows);
                if (chosen < 0) {
                    chosen = rows < 0 ? 0 : items.size() - 1;
                }
                position = chosen;
                invalidate();
                if (listener != null && rows != 0) {
                    listener.onItemSelected(chosen);
                }
                return true;
            default:
                return true;
        }
    }
}
