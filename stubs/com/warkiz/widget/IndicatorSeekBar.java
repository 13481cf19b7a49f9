// Stand-in for the IndicatorSeekBar library (com.warkiz, not served on Maven Central): called members only, written from the app's callers.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A track from min to max with a thumb at the progress, and above the thumb an indicator whose
 * content is the layout named by the XML attribute isb_indicator_custom_layout (or a text of the
 * progress when there is none).
 */
public class IndicatorSeekBar extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Indicator indicator;
    private final boolean customIndicator;
    private final float density;
    private float min;
    private float max = 100;
    private float progress;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        int layout = 0;
        // Only isb_indicator_custom_layout is read from XML here. The IndicatorSeekBar library
        // also reads its other isb_ attributes, such as isb_max, isb_min and isb_progress. In this
        // stub those stay at min 0, max 100 and progress 0 until the setters are called.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("isb_indicator_custom_layout".equals(attrs.getAttributeName(i))) {
                layout = attrs.getAttributeResourceValue(i, 0);
            }
        }
        customIndicator = layout != 0;
        View content = customIndicator ? LayoutInflater.from(context).inflate(layout, this, false) : new TextView(context);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        indicator = new Indicator(content);
        setPadding(0, 0, 0, (int) (24 * density));
    }

    public Indicator getIndicator() {
        return indicator;
    }

    public void setMax(float max) {
        this.max = max;
        update();
    }

    public void setMin(float min) {
        this.min = min;
        update();
    }

    /**
     * Progress changes only through this call, because the stub handles no touch. In the library,
     * dragging the thumb also changes it.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        update();
    }

    private float fraction() {
        return max > min ? Math.max(0, Math.min(1, (progress - min) / (max - min))) : 0;
    }

    private float thumbX() {
        float inset = 8 * density;
        return inset + fraction() * (getWidth() - 2 * inset);
    }

    private void update() {
        if (!customIndicator) {
            ((TextView) indicator.getContentView()).setText(String.valueOf(Math.round(progress)));
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = indicator.getContentView();
        float x = thumbX() - content.getWidth() / 2f;
        content.setTranslationX(Math.max(0, Math.min(getWidth() - content.getWidth(), x)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - 12 * density;
        float inset = 8 * density;
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(inset, y, getWidth() - inset, y, paint);
        paint.setColor(Color.parseColor("#FF314A"));
        canvas.drawLine(inset, y, thumbX(), y, paint);
        canvas.drawCircle(thumbX(), y, 7 * density, paint);
    }
}
