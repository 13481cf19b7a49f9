/*
 * Android InputFilter that limits how many digits can be typed after the decimal point in a text
 * field. The limit comes from the constructor and can be changed later with `setPointLength`.
 * Insertions before the point, and insertions into an empty field, pass through.
 */
package com.norsalia.users.tools;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class PointLengthFilter implements InputFilter {
    private int mPointLength = 3;// 小数点位数

    public PointLengthFilter(int length) {
        mPointLength = length;
    }

    public void setPointLength(int length) {
        mPointLength = length;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if ("".equals(source.toString())){
            return null;
        }
        String dValue = dest.toString();
        if (TextUtils.isEmpty(dValue)){
            return source;
        }
        // String.split drops trailing empty strings, so for "5." the array has one element and the
        // first fractional digit is always accepted.
        String[] splitArray = dValue.split("\\.");
        if (splitArray != null && splitArray.length > 1) {
            //如果开始输入的位置如果在小数点后面
            if (dend > dValue.indexOf(".")){
                String dotValue = splitArray[1];
                // Counts the existing fraction plus one new character. With a limit of 2, "1.2"
                // gives (1+1)-2=0, which is accepted, while "1.23" gives 1, and the edit is
                // rejected by returning "".
                int diff = (dotValue.length() +1) - mPointLength;
                if (diff > 0){
                    return "";
                }
            }
        }
        return source;
    }
}
