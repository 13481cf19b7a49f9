/*
 * Draws an image span centered vertically on the text line, between its ascent and descent,
 * instead of sitting on the baseline.
 */
package com.norsalia.users.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Drawable b) {
        super(b);
    }

    public CenterAlignImageSpan(Bitmap b) {
        super(b);
    }
    /**
     * 重写该方法,完成图文   上下居中对齐
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The line's midpoint is taken relative to baseline y, and half the drawable height is
        // subtracted. For example, y=100, ascent=-40 and descent=10 give (110+60)/2 = 85; a bottom
        // of 30 then gives 70, so the image covers 70 to 100, centered on 85.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        // save and restore keep the translation from shifting whatever the canvas draws after this
        // span.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
