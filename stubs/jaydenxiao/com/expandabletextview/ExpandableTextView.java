// Stand-in for the ExpandableTextView library (jaydenxiao, not served on Maven Central): called members only, written from the app's callers.
package jaydenxiao.com.expandabletextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text folded to its first 8 lines when longer, with a 全文 / 收起 line under it that unfolds
 * and folds it.
 */
public class ExpandableTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 8;

    private final TextView textView;
    private final TextView toggleView;
    private boolean collapsed = true;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#333333"));
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        toggleView.setTextColor(Color.parseColor("#3F6FB5"));
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapsed = !collapsed;
                requestLayout();
            }
        });
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        collapsed = true;
        textView.setText(text);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Works out the full line count without touching the views, and changes them only when
        // their state differs, so a layout pass does not ask for another one.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()
                - textView.getPaddingLeft() - textView.getPaddingRight();
        boolean foldable = width > 0 && new StaticLayout(textView.getText(), textView.getPaint(), width,
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false).getLineCount() > COLLAPSED_LINES;
        int maxLines = foldable && collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE;
        if (textView.getMaxLines() != maxLines) {
            textView.setMaxLines(maxLines);
        }
        int visibility = foldable ? VISIBLE : GONE;
        if (toggleView.getVisibility() != visibility) {
            toggleView.setVisibility(visibility);
        }
        String label = collapsed ? "全文" : "收起";
        if (!label.contentEquals(toggleView.getText())) {
            toggleView.setText(label);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
