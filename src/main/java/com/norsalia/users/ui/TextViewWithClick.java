/*
 * A TextView that makes ClickableSpans in its own text respond to touch. A press on a span selects
 * that span's text, and a release on a span calls its onClick. Every other touch goes to the
 * normal TextView handling.
 */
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
	public TextViewWithClick(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		CharSequence text = getText();
		// Only Spannable text can carry spans to hit-test; plain text falls through to super.
		if ((text instanceof Spannable)) {
			Spannable spannable = (Spannable) text;
			int action = event.getAction();
			if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_DOWN))
			{
				int x = (int) event.getX();
				int y = (int) event.getY();
				// Convert the touch point from view coordinates to layout coordinates: remove the
				// padding, then add the scroll offset so a scrolled view still hits the right
				// character.
				x -= getTotalPaddingLeft();
				y -= getTotalPaddingTop();
				x += getScrollX();
				y += getScrollY();
				Layout layout = getLayout();

				int line = layout.getLineForVertical(y);

				int offset = layout.getOffsetForHorizontal(line, x);

				// Asking for spans with equal start and end returns the spans that cover that one
				// character offset.
				ClickableSpan[] clickableSpans = spannable.getSpans(offset, offset, ClickableSpan.class);
				if (clickableSpans.length != 0) {
					if (action == MotionEvent.ACTION_UP)
					{
						// clickableSpans 是触摸位置上可点击文本的数组.
						// 这里只获取第一个.
						clickableSpans[0].onClick(this);
					} else if (action == MotionEvent.ACTION_DOWN)
					{
						Selection.setSelection(spannable, spannable.getSpanStart(clickableSpans[0]),
								spannable.getSpanEnd(clickableSpans[0]));
					}
					// Consuming the event keeps the TextView's own click handling from also
					// running for a touch on a link.
					return true;
				}
			}
		}
		return super.onTouchEvent(event);
	}
}
