/*
 * Sizes itself to a row of rounded bars plus padding and draws them centred, with the bar at
 * currentIndicator in the selected paint. setIndicatorCount causes a new measure and a redraw,
 * while setCurrentIndicator only redraws.
 */
package com.norsalia.users.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.norsalia.users.R;

/**
 * Page indicator drawn as a centred row of small bars, one a page, the current page's bar in the
 * accent colour.
 */
public class RectIndicatorView extends View {
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float barWidth;
    private final float barHeight;
    private final float barGap;
    private int indicatorCount = 0;
    private int currentIndicator = 0;

    public RectIndicatorView(Context context) {
        this(context, null);
    }

    public RectIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Bars are fixed at 10 by 3 dp with 4 dp gaps, turned into pixels once here.
        float density = getResources().getDisplayMetrics().density;
        barWidth = 10 * density;
        barHeight = 3 * density;
        barGap = 4 * density;
        normalPaint.setColor(ContextCompat.getColor(context, R.color.color_ededed));
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.color_ff314a));
    }

    public void setIndicatorCount(int indicatorCount) {
        this.indicatorCount = Math.max(0, indicatorCount);
        // A current index that no longer fits, including every index when the count drops to 0,
        // falls back to the first bar.
        if (currentIndicator >= this.indicatorCount) {
            currentIndicator = 0;
        }
        // The count changes the wanted width, so a new measure is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * Positions outside 0..count-1 are ignored.
     */
    public void setCurrentIndicator(int currentIndicator) {
        if (currentIndicator < 0 || currentIndicator >= indicatorCount) {
            return;
        }
        this.currentIndicator = currentIndicator;
        invalidate();
    }

    private float contentWidth() {
        // Bars plus the gaps between them: 3 bars at density 2 take 3*20 + 2*8 = 76 pixels.
        return indicatorCount <= 0 ? 0 : indicatorCount * barWidth + (indicatorCount - 1) * barGap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize takes the parent's size under EXACTLY, caps the wanted size under AT_MOST
        // and keeps it under UNSPECIFIED.
        int width = resolveSize((int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) Math.ceil(barHeight) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorCount <= 0) {
            return;
        }
        // Centring ignores padding, so with unequal padding the bars sit in the middle of the
        // whole view, not of the padded area.
        float left = (getWidth() - contentWidth()) / 2f;
        float top = (getHeight() - barHeight) / 2f;
        // A radius of half the height turns each bar's ends into semicircles.
        float radius = barHeight / 2f;
        for (int i = 0; i < indicatorCount; i++) {
            rect.set(left, top, left + barWidth, top + barHeight);
            canvas.drawRoundRect(rect, radius, radius, i == currentIndicator ? selectedPaint : normalPaint);
            left += barWidth + barGap;
        }
    }
}
