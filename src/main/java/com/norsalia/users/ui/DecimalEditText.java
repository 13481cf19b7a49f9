package com.norsalia.users.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import com.norsalia.users.tools.PointLengthFilter;

/**
 * Number field for prices and areas: takes digits and one decimal point, with at most two digits
 * after the point.
 */
public class DecimalEditText extends AppCompatEditText {
    private static final int DECIMAL_DIGITS = 2;

    public DecimalEditText(Context context) {
        this(context, null);
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public DecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Number keyboard with a decimal key; the filter added below limits the digits after the
        // point.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The layout's own filters (a maxLength, say) are kept.
        InputFilter[] filters = getFilters();
        // Added last, so PointLengthFilter gets the text after the layout's filters have changed
        // it.
        InputFilter[] all = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, all, 0, filters.length);
        all[filters.length] = new PointLengthFilter(DECIMAL_DIGITS);
        setFilters(all);
    }
}
