/*
 * Draws a thin rounded border around a text view's bounds after the normal text drawing. The
 * border takes the text colour at construction, and setBorderColor replaces it and redraws.
 */
package com.norsalia.users.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view framed by a thin rounded border, as used for tags; the border colour is settable.
 */
public class TextViewBorder extends AppCompatTextView {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public TextViewBorder(Context context) {
        this(context, null);
    }

    public TextViewBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is one density unit wide, but never thinner than one pixel.
        borderPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        // The colour is read once, after the superclass has applied the XML text colour; later
        // text colour changes don't reach the border.
        borderPaint.setColor(getCurrentTextColor());
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke straddles its path, so insetting by half its width keeps the whole line inside
        // the view: a width of 3 insets by 1.5.
        float half = borderPaint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // The corner radius is 2 dp, so at density 3 it is 6 pixels.
        float radius = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(rect, radius, radius, borderPaint);
    }
}
