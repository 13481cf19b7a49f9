// Stand-in for the wx WheelView library (not served on Maven Central): called members only, written from the app's callers.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items, drawn as their text, with the selected one in the middle of
 * wheelSize rows. Dragging or setSelection changes the selection, and the listener hears each
 * new one.
 */
public class WheelView<T> extends View {

    public enum Skin {
        Holo
    }

    /** Colours and sizes (sp) of the items; -1 keeps the default. */
    public static class WheelViewStyle {
        public int selectedTextColor = -1;
        public int textColor = -1;
        public int textSize = -1;
        public int selectedTextSize = -1;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private final List<T> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private int wheelSize = 3;
    private int selection;
    private Skin skin;
    private WheelViewStyle style = new WheelViewStyle();
    private float dragOffset;
    private float lastY;
    private OnWheelItemSelectedListener<T> listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = 40 * getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setWheelData(List<T> data) {
        this.data.clear();
        this.data.addAll(data);
        selection = Math.max(0, Math.min(selection, data.size() - 1));
        invalidate();
    }

    /** Items are drawn as their text here, which is what this adapter shows. */
    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        invalidate();
    }

    public void setSelection(int selection) {
        if (selection >= 0 && selection < data.size()) {
            this.selection = selection;
            invalidate();
            if (listener != null) {
                listener.onItemSelected(selection, data.get(selection));
            }
        }
    }

    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
        requestLayout();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        invalidate();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (rowHeight * wheelSize), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float sp = getResources().getDisplayMetrics().scaledDensity;
        if (skin == Skin.Holo) {
            paint.setColor(Color.parseColor("#83cde6"));
            canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, paint);
            canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, paint);
        }
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + (i - selection) * rowHeight + dragOffset;
            if (y < -rowHeight || y > getHeight() + rowHeight) {
                continue;
            }
            boolean selected = i == selection;
            int color = selected ? style.selectedTextColor : style.textColor;
            int size = selected ? style.selectedTextSize : style.textSize;
            paint.setColor(color != -1 ? color : (selected ? Color.BLACK : Color.GRAY));
            paint.setTextSize((size != -1 ? size : 16) * sp);
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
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
                // On release the selection jumps to the nearest row, clamped to the data, with no
                // fling or smooth scroll. The library's WheelView is a ListView that keeps
                // scrolling after a fling and then settles.
                int chosen = Math.max(0, Math.min(data.size() - 1, selection - Math.round(dragOffset / rowHeight)));
                dragOffset = 0;
                if (chosen != selection) {
                    setSelection(chosen);
                } else {
                    invalidate();
                }
                return true;
            default:
                return true;
        }
    }
}
