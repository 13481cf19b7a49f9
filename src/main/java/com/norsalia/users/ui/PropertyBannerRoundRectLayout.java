/*
 * A rounded-corner container preset: the one-argument constructor delegates to the two-argument
 * one, which sets round mode 1 and a corner radius read from the dp_10 dimension resource.
 */
package com.norsalia.users.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.norsalia.users.R;

public class PropertyBannerRoundRectLayout extends RoundRectLayout {

    public PropertyBannerRoundRectLayout(Context context) {
        this(context,null);
    }

    public PropertyBannerRoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        //设置裁剪模式
        setRoundMode(1);
        //设置圆角半径为10dp
        setCornerRadius(getResources().getDimensionPixelSize(R.dimen.dp_10));
    }
}
