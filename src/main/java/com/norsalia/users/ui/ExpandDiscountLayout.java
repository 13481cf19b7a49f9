/*
 * Builds a vertical list of discount rows with a right-aligned expand toggle beside it, and
 * switches this layout's own height between a collapsed value and a full value. addDiscount drives
 * all of it: it clears earlier state, inflates one row per string and measures each row. It sums
 * the collapsed height from the first mInitLines rows and the full height from all rows. It then
 * adds the list, creates the checkbox button, reserves room for the button with a right margin,
 * and starts collapsed. The checkbox listener calls expand or collapse, and these only rewrite the
 * height in the layout params.
 */
package com.norsalia.users.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsalia.users.R;

import java.util.List;

public class ExpandDiscountLayout extends RelativeLayout {

    private LayoutInflater mInflater;

    private LinearLayout discountLayout;
    private CheckBox expandButton;

    /**
     * Sizes are pixel values read as dimensions, and text sizes are later applied with
     * COMPLEX_UNIT_PX so they are not scaled a second time.
     */
    private float mDiscountListPadding;
    private float mDiscountTextSize;
    private int mDiscountTextColor;
    private float mCheckTextSize;
    private int mCheckTextColor;
    private float mIconPadding;
    private int mInitLines;//初始显示项数


    /**
     * Full and collapsed heights in pixels, rebuilt by each addDiscount call from measured rows;
     * each row's bottom padding is included.
     */
    private int maxH;
    private int minH;

    /**
     * Measured height of row 0, set only when mInitLines is at least 1; it is used to size the
     * toggle button.
     */
    private int firstItemHeight;

    private int counts;
    private ImageView[] mIcons;//已添加的展示优惠标签的的imageview
    /**
     * Format string from R.string.discounts; the row count is passed as its argument to build the
     * button label.
     */
    private String countsString;

    public ExpandDiscountLayout(Context context) {
        this(context,null);
    }

    public ExpandDiscountLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandDiscountLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandDiscountLayout);

        // Unset attributes fall back to the dimen and color resources.
        mDiscountListPadding = typedArray.getDimension(R.styleable.ExpandDiscountLayout_discountListPadding, context.getResources().getDimension(R.dimen.dp_5));
        mDiscountTextSize = typedArray.getDimension(R.styleable.ExpandDiscountLayout_discountTextSize, context.getResources().getDimension(R.dimen.sp_11));
        mDiscountTextColor = typedArray.getColor(R.styleable.ExpandDiscountLayout_discountTextColor, context.getResources().getColor(R.color.color_606060));
        mCheckTextSize = typedArray.getDimension(R.styleable.ExpandDiscountLayout_checkTextSize, context.getResources().getDimension(R.dimen.sp_11));
        mCheckTextColor = typedArray.getColor(R.styleable.ExpandDiscountLayout_checkTextColor, context.getResources().getColor(R.color.color_999999));
        mIconPadding = typedArray.getDimension(R.styleable.ExpandDiscountLayout_iconGap, context.getResources().getDimension(R.dimen.dp_5));
        mInitLines = typedArray.getInt(R.styleable.ExpandDiscountLayout_initLines, 1);
        countsString = context.getString(R.string.discounts);

        mInflater = LayoutInflater.from(context);

        typedArray.recycle();
    }

    /**
     * Returns one ImageView per input string, in the same order, so the caller can load each row's
     * icon. Example with mInitLines 1 and three rows measuring 40px each: minH and firstItemHeight
     * become 40 and maxH becomes 120. An empty list gives an empty array, heights of 0 and a
     * hidden button.
     */
    public ImageView[] addDiscount(List<String> discountList) {
        reset();
        counts = discountList.size();
        mIcons = new ImageView[discountList.size()];
        createDiscountLayout();

        for (int i = 0; i < counts; i++) {
            View childView = createItem(i, discountList.get(i));

            // Rows inside the initial count grow both heights and keep maxH equal to minH, so
            // later rows add only to maxH.
            if(i<mInitLines){
                minH += measureHeight(childView);
                maxH = minH;

                if(i==0){
                    firstItemHeight = minH;
                }

            }else {
                maxH += measureHeight(childView);
            }

            addItem(childView);
        }

        //添加discount与按钮布局,discount总高度可能会比button高度高
        addView(discountLayout);
        // The button is created after the loop because its height comes from firstItemHeight, and
        // addMargin follows because it measures the button.
        createExpandButton();
        addView(expandButton);
        addMargin();//discount布局与按钮布局之间需要留白

        // Starts collapsed; setChecked(false) in createExpandButton only fires the listener if the
        // box was checked, so this call also covers the first build.
        collapse();

        return mIcons;
    }

    private int measureHeight(View view) {
        // (1 << 30) - 1 is the largest size a MeasureSpec can hold, so AT_MOST leaves the row
        // effectively unbounded and the result is its natural height.
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec((1 << 30) - 1, MeasureSpec.AT_MOST);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec((1 << 30) - 1, MeasureSpec.AT_MOST);

        view.measure(widthMeasureSpec, heightMeasureSpec);

        return view.getMeasuredHeight();
    }

    private void createDiscountLayout() {
        // Created once and reused; later calls only clear its rows, because reset has already
        // detached it from this layout.
        if (discountLayout == null) {
            discountLayout = new LinearLayout(getContext());
            discountLayout.setOrientation(LinearLayout.VERTICAL);
            RelativeLayout.LayoutParams lp = (LayoutParams) generateDefaultLayoutParams();

            discountLayout.setLayoutParams(lp);
        }
        discountLayout.removeAllViews();
    }

    private void addMargin() {
        ViewGroup.LayoutParams params = expandButton.getLayoutParams();

        int widthMeasureSpec = MeasureSpec.makeMeasureSpec((1 << 30) - 1, MeasureSpec.AT_MOST);
        // The height is fixed to the value set in createExpandButton, so the measured width
        // matches how the button will be laid out.
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        expandButton.measure(widthMeasureSpec, heightMeasureSpec);
        int margin = expandButton.getMeasuredWidth();


        //为扩展按钮布局预留出15dp空位
        LayoutParams lp = (LayoutParams) discountLayout.getLayoutParams();
        // Example: a 60px wide button with dp_15 resolving to 45px gives a 105px right margin, so
        // the rows ellipsize before they reach the button.
        lp.rightMargin = margin +  getResources().getDimensionPixelSize(R.dimen.dp_15);

        discountLayout.setLayoutParams(lp);
    }

    private void createExpandButton() {
        // The listener and styling are attached only on first creation; the label, checked state,
        // params and visibility are refreshed on every call.
        if (expandButton == null) {
            expandButton = new CheckBox(getContext());
            expandButton.setButtonDrawable(android.R.color.transparent);
            expandButton.setBackground(null);
            expandButton.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.selector_expand_checkbox_arrow,0);
            expandButton.setCompoundDrawablePadding((int) mIconPadding);

            expandButton.setTextColor(mCheckTextColor);
            expandButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCheckTextSize);

            expandButton.setGravity(Gravity.CENTER_VERTICAL);

            expandButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        expand();
                    }else {
                        collapse();
                    }
                }
            });
        }

        // Unchecking a button that is checked fires the listener, which collapses the layout.
        expandButton.setChecked(false);
        expandButton.setText(String.format(countsString,counts));

        // The row's bottom padding is subtracted so the button matches only the visible first row;
        // a 40px row with 10px padding gives a 30px button.
        LayoutParams lp = (LayoutParams) generateDefaultLayoutParams();
        lp.addRule(ALIGN_PARENT_RIGHT);
        //设置按钮高度与第一行discount标签一致
        lp.height = firstItemHeight - (int) mDiscountListPadding;

        expandButton.setLayoutParams(lp);

        // With no more rows than the initial count there is nothing to expand; INVISIBLE, unlike
        // GONE, keeps the button taking part in layout.
        if(counts<=mInitLines){
            expandButton.setVisibility(INVISIBLE);
        } else {
            expandButton.setVisibility(VISIBLE);
        }
    }

    private View createItem(final int position, String discount) {
        // Inflated against this layout without attaching it, so it gets RelativeLayout params; the
        // root must be a LinearLayout with the icon at index 0 and the text at index 1.
        LinearLayout container = (LinearLayout) mInflater.inflate(R.layout.item_discount_info, this, false);

        ImageView icon = (ImageView) container.getChildAt(0);
        mIcons[position] = icon;

        TextView textView = (TextView) container.getChildAt(1);
        textView.setText(discount);
        textView.setTextColor(mDiscountTextColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDiscountTextSize);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding((int) mIconPadding, 0, 0, 0);

        // This bottom padding is part of each measured row height, so it is counted in minH and
        // maxH.
        container.setPadding(0, 0, 0, (int) mDiscountListPadding);

        return container;
    }

    private void addItem(View view) {
        if (discountLayout != null) {
            discountLayout.addView(view);
        }
    }

    private void expand(){
        // Does nothing until this view has layout params, for example before it is given params or
        // attached to a parent.
        ViewGroup.LayoutParams lp = getLayoutParams();

        if (lp != null) {
            //直接设置目标值
            lp.height = maxH;
            setLayoutParams(lp);
        }
    }

    private void collapse() {
        ViewGroup.LayoutParams lp = getLayoutParams();

        if (lp != null) {
            lp.height = minH;
            setLayoutParams(lp);
        }
    }

    private void reset() {
        // Detaches the list and the button so addDiscount can add them again; adding a view that
        // still has a parent would throw.
        removeAllViews();
        minH = 0;
        maxH = 0;
        firstItemHeight = 0;
        counts = 0;
        mIcons = null;
    }
}
