/*
 * Draws an on/off switch whose state lives in checked. performClick flips that state, redraws,
 * tells the switch listener and then runs the normal click handling. onMeasure asks for 44×24 dp
 * plus padding. onDraw paints a pill-shaped track in the on or off colour, with a white round
 * thumb at the right end when on and at the left end when off.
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
 * On/off switch drawn as a rounded track with a round thumb; a tap flips it and tells the listener.
 */
public class SwitchButton extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int onColor;
    private final int offColor;
    /**
     * It starts off, and in this class only performClick changes it.
     */
    private boolean checked = false;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onColor = ContextCompat.getColor(context, R.color.color_ff314a);
        offColor = ContextCompat.getColor(context, R.color.color_ededed);
        thumbPaint.setColor(0xFFFFFFFF);
        // Being clickable lets View's touch handling turn a tap into performClick.
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setmOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mOnCheckedChangeListener = listener;
    }

    @Override
    public boolean performClick() {
        // The state flips before the listener is called, so the listener receives the new value.
        checked = !checked;
        invalidate();
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.OnCheckedChanged(checked);
        }
        // super.performClick runs any plain OnClickListener after the switch listener has been
        // told.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the wish unless the spec is EXACTLY or smaller under AT_MOST; at
        // density 2 the wish is 88×48 pixels plus padding.
        int width = resolveSize((int) (44 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (24 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        // Padding that leaves no room skips drawing altogether.
        if (right <= left || height <= 0) {
            return;
        }
        rect.set(left, top, right, bottom);
        trackPaint.setColor(checked ? onColor : offColor);
        // A corner radius of half the height turns both track ends into semicircles.
        canvas.drawRoundRect(rect, height / 2f, height / 2f, trackPaint);
        // The thumb is 8% of the height smaller than the track end: height 48 gives inset 3.84 and
        // radius 20.16.
        float inset = height * 0.08f;
        float radius = height / 2f - inset;
        // The thumb centre sits half the height in from the end, so it shares its centre with the
        // track's end cap.
        float cx = checked ? right - height / 2f : left + height / 2f;
        canvas.drawCircle(cx, top + height / 2f, radius, thumbPaint);
    }

    public interface OnCheckedChangeListener {
        void OnCheckedChanged(boolean isChecked);
    }
}
