/*
 * Styles a TextView as a green positive tag or a grey negative tag for two shop attributes. Only
 * the exact string "1" selects the positive look; null or any other value is negative, and a null
 * view is ignored.
 */
package com.norsalia.users.tools;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.norsalia.users.R;

public class ShopTagUtils {

    private ShopTagUtils() {

    }

    public static void bindBrightTag(TextView txtView, String value) {
        if (txtView == null) {
            return;
        }

        // The constant-first equals is null-safe; values such as "01" or " 1" count as negative.
        boolean open = "1".equals(value);
        String txt = open ? "明厨亮灶" : "无明厨亮灶";

        txtView.setText(txt);
        txtView.setTextColor(ContextCompat.getColor(txtView.getContext(),
                open ? R.color.color_52C41A : R.color.color_606060));
        txtView.setBackgroundResource(open ? R.drawable.shape_dine_in_tag_bg : R.drawable.shape_round3_606060_stoke_bg);
    }

    public static void bindDineInTag(TextView txtView, String value) {
        if (txtView == null) {
            return;
        }

        boolean open = "1".equals(value);
        String txt = open ? "支持堂食" : "不支持堂食";

        // Forces the view visible, which bindBrightTag does not, so a tag hidden elsewhere shows
        // again here.
        txtView.setVisibility(View.VISIBLE);
        txtView.setText(txt);
        txtView.setTextColor(ContextCompat.getColor(txtView.getContext(),
                open ? R.color.color_52C41A : R.color.color_606060));
        txtView.setBackgroundResource(open ? R.drawable.shape_dine_in_tag_bg : R.drawable.shape_round3_606060_stoke_bg);
        txtView.setCompoundDrawablePadding(txtView.getResources().getDimensionPixelSize(R.dimen.dp_3));
        // Passing 0 clears the left and right icons in the negative state, so a reused view does
        // not keep icons from an earlier positive bind.
        txtView.setCompoundDrawablesWithIntrinsicBounds(open ? R.drawable.ic_dine_in_store_green : 0,
                0, open ? R.drawable.ic_arrow_right_green : 0, 0);
    }
}
