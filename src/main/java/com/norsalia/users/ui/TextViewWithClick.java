package com.norsalia.users.ui;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class TextViewWithClick extends TextView {
	public TextViewWithClick(Context context, AttributeSet paramAttributeSet) {
		super(context, paramAttributeSet);
	}

	@Override
	public boolean onTouchEvent(MotionEvent paramMotionEvent)
	{
		CharSequence localCharSequence = getText();
		// Only spanned text can carry clickable spans; any other text goes straight to the default
		// handling.
		if ((localCharSequence instanceof Spannable)) {
			Spannable localSpannable = (Spannable) localCharSequence;
			int action = paramMotionEvent.getAction();
			if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_DOWN))
			{
				int x = (int) paramMotionEvent.getX();
				int y = (int) paramMotionEvent.getY();
				// Turns the touch point into layout coordinates by removing padding and adding
				// scroll, so the character offset matches the text under the finger.
				x -= getTotalPaddingLeft();
				y -= getTotalPaddingTop();
				x += getScrollX();
				y += getScrollY();
				Layout localLayout = getLayout();

				int line = localLayout.getLineForVertical(y);

				int offset = localLayout.getOffsetForHorizontal(line, x);

				ClickableSpan[] arrayOfClickableSpan = localSpannable.getSpans(offset, offset, ClickableSpan.class);
				// Down and up are consumed only over a clickable span, so touches elsewhere keep
				// the normal TextView behaviour.
				if (arrayOfClickableSpan.length != 0) {
					if (action == MotionEvent.ACTION_UP)
					{
						// arrayOfClickableSpan 是触摸位置上可点击文本的数组.
						// 这里只获取第一个.
						arrayOfClickableSpan[0].onClick(this);
					} else if (action == MotionEvent.ACTION_DOWN)
					{
						// On down the span's range is selected as feedback; the click itself fires
						// only on up.
						Selection.setSelection(localSpannable, localSpannable.getSpanStart(arrayOfClickableSpan[0]),
								localSpannable.getSpanEnd(arrayOfClickableSpan[0]));
					}
					return true;
				}
			}
		}
		return super.onTouchEvent(paramMotionEvent);
	}
}
