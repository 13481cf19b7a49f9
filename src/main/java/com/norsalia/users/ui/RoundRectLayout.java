/*
 * Clips this layout's own drawing and its children's to a path with rounded corners, picked by the
 * round mode and sized by the corner radius. setRoundMode and setCornerRadius rebuild the shared
 * path from the current size and ask for a redraw, and onSizeChanged rebuilds it for each new
 * size. draw and dispatchDraw both clip to that one path, but only when clips() allows it;
 * otherwise they draw as a plain RelativeLayout. The path is built on each change and reused on
 * every frame.
 */
package com.norsalia.users.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Layout that clips itself and its children to rounded corners. The round mode picks the
 * corners: 0 none, 1 all four, 2 the left two, 3 the top two, 4 the right two, 5 the bottom two.
 */
public class RoundRectLayout extends RelativeLayout {
    public static final int MODE_NONE = 0;
    public static final int MODE_ALL = 1;
    public static final int MODE_LEFT = 2;
    public static final int MODE_TOP = 3;
    public static final int MODE_RIGHT = 4;
    public static final int MODE_BOTTOM = 5;

    /**
     * Values outside 0 to 5 reach the default branch of updatePath and give square corners, yet
     * clips() still clips to that full rectangle.
     */
    private int roundMode = MODE_NONE;
    private int cornerRadius = 0;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundRectLayout(Context context) {
        this(context, null);
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundMode(int roundMode) {
        this.roundMode = roundMode;
        // Before the first layout the size is 0, so this builds an empty path; onSizeChanged
        // builds the real one later.
        updatePath(getWidth(), getHeight());
        invalidate();
    }

    /**
     * @param cornerRadius radius in pixels
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        updatePath(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath(w, h);
    }

    /**
     * addRoundRect takes an x and a y radius per corner, in the order top-left, top-right,
     * bottom-right, bottom-left, so each corner value appears twice; MODE_TOP with radius 12 gives
     * {12,12,12,12,0,0,0,0}.
     */
    private void updatePath(int w, int h) {
        // addRoundRect appends to the path, so without the reset each rebuild would pile shapes
        // onto the old ones.
        clipPath.reset();
        rect.set(0, 0, w, h);
        float r = cornerRadius;
        float tl = 0, tr = 0, br = 0, bl = 0;
        switch (roundMode) {
            case MODE_ALL:
                tl = tr = br = bl = r;
                break;
            case MODE_LEFT:
                tl = bl = r;
                break;
            case MODE_TOP:
                tl = tr = r;
                break;
            case MODE_RIGHT:
                tr = br = r;
                break;
            case MODE_BOTTOM:
                bl = br = r;
                break;
            default:
                break;
        }
        clipPath.addRoundRect(rect, new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
    }

    private boolean clips() {
        // The size checks keep the empty path built before layout from ever being used as a clip,
        // since it would hide everything.
        return roundMode != MODE_NONE && cornerRadius > 0 && getWidth() > 0 && getHeight() > 0;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!clips()) {
            super.draw(canvas);
            return;
        }
        // Saving and restoring to this count keeps the clip from reaching whatever the parent
        // draws after this view.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!clips()) {
            super.dispatchDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
