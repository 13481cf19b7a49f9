/*
 * A Banner subclass that clips all of its drawing, children included, to a rounded rectangle
 * matching its current size, using a radius read from the dp_10 resource. The Path and RectF are
 * fields reused across draw calls rather than allocated on each frame.
 */
package com.norsalia.users.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.norsalia.users.R;
import com.youth.banner.Banner;

public class PropertyRoundedBanner extends Banner {

    private final Path clipPath = new Path();
    private final RectF clipBounds = new RectF();
    //圆角半径为10dp
    private final float cornerRadius = getResources().getDimensionPixelSize(R.dimen.dp_10);

    public PropertyRoundedBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PropertyRoundedBanner(Context context) {
        this(context, null);
    }
    @Override
    public void draw(Canvas canvas) {
        // 保存当前画布状态
        int saveCount = canvas.save();

        // 设置裁剪区域为控件边界
        clipBounds.set(0, 0, getWidth(), getHeight());

        // 应用圆角裁剪
        clipPath.reset();
        // The bounds are rebuilt on every draw so that size changes are picked up. Because
        // restoreToCount runs after super.draw, the clip does not affect later drawing on the same
        // canvas.
        clipPath.addRoundRect(clipBounds, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(clipPath);

        // 调用父类的绘制方法
        super.draw(canvas);

        // 恢复画布到保存的状态
        canvas.restoreToCount(saveCount);
    }


}
