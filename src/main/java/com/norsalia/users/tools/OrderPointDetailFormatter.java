/*
 * Builds a point-deduction row from point and amount values, given directly or found anywhere in
 * an order JSON reply, and writes it into the order_point_detail_layout row. Values run through
 * normalizeNumber and resolveDeductAmount into a Detail; binding then copies text style and width
 * rules from the nearest earlier sibling so the row matches its neighbour. bindJson parses on the
 * calling thread and touches views only inside runOnUiThread.
 */
package com.norsalia.users.tools;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Normalizes optional order point deduction details returned by various order APIs. */
public final class OrderPointDetailFormatter {

    /**
     * Rate used when the deducted amount has to be derived from the point count.
     */
    private static final BigDecimal POINTS_PER_YUAN = new BigDecimal("100");

    private OrderPointDetailFormatter() {
    }

    /**
     * Point text appears only for a positive count, e.g. 250 gives 使用250积分, and a non-positive
     * amount shows as -¥0.
     */
    public static Detail create(String pointCount, String amount) {
        String normalizedPoints = normalizeNumber(pointCount, false);
        String normalizedAmount = resolveDeductAmount(normalizedPoints, amount);
        return new Detail(true, isPositive(normalizedPoints) ? "使用" + normalizedPoints + "积分" : "",
                isPositive(normalizedAmount) ? ("-¥" + normalizedAmount) : "-¥0");
    }

    /**
     * With a positive count, an empty amount or one numerically equal to the count is read as
     * points and converted at 100 per yuan, e.g. count 250 with amount 250 or empty gives 2.50.
     * Any other amount stays as normalized money.
     */
    private static String resolveDeductAmount(String pointCount, String amount) {
        String normalizedAmount = normalizeNumber(amount, true);
        if (!isPositive(pointCount)) {
            return normalizedAmount;
        }
        if (isEmpty(amount) || sameNumber(pointCount, amount)) {
            try {
                return new BigDecimal(pointCount).divide(POINTS_PER_YUAN, 2, RoundingMode.HALF_UP).toPlainString();
            } catch (ArithmeticException ignored) {
                return normalizedAmount;
            }
        }
        return normalizedAmount;
    }

    /**
     * Compares the raw amount, so text with a currency sign fails to parse and never matches.
     */
    private static boolean sameNumber(String left, String right) {
        try {
            return new BigDecimal(left.trim()).compareTo(new BigDecimal(right.trim())) == 0;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * A null activity is ignored; binding targets the activity's content view.
     */
    public static void bindJson(final Activity activity, String json) {
        if (activity == null) {
            return;
        }
        final Detail detail = parse(json);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bind(activity.findViewById(android.R.id.content), detail);
            }
        });
    }

    public static void bind(View root, String pointCount, String amount) {
        bind(root, create(pointCount, amount));
    }

    /**
     * Does nothing without a root or detail row; otherwise styles the row, makes it visible and
     * sets only the amount text.
     */
    private static void bind(View root, Detail detail) {
        if (root == null) {
            return;
        }
        View detailRow = root.findViewById(R.id.order_point_detail_layout);
        if (detailRow == null) {
            return;
        }
        TextView title = detailRow.findViewById(R.id.order_point_detail_title_tv);
        TextView value = detailRow.findViewById(R.id.order_point_detail_amount_tv);
        applyAdjacentRowStyle(detailRow, title, value);
        detailRow.setVisibility(View.VISIBLE);
        if (value != null) {
            value.setText(detail.amountText);
        }
    }

    /**
     * 借用积分行相邻原生选项的字号、颜色和字体。
     */
    private static void applyAdjacentRowStyle(View detailRow, TextView title, TextView value) {
        if (!(detailRow.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) detailRow.getParent();
        // Walks earlier siblings backwards: the first TextView found is the value and the next the
        // label, since the label comes first in layout order. A container sibling ends the walk
        // and supplies both views, replacing a value already taken.
        int start = parent.indexOfChild(detailRow) - 1;
        TextView labelView = null;
        TextView valueView = null;
        for (int i = start; i >= 0; i--) {
            View sibling = parent.getChildAt(i);
            if (sibling instanceof TextView) {
                if (valueView == null) {
                    valueView = (TextView) sibling;
                    continue;
                }
                labelView = (TextView) sibling;
                break;
            }
            if (sibling instanceof ViewGroup) {
                TextView[] pair = findTextPair((ViewGroup) sibling);
                labelView = pair[0];
                valueView = pair[1];
                break;
            }
        }
        copyTextStyle(labelView, title);
        copyTextStyle(valueView, value);
        if (title != null && labelView != null) {
            String label = String.valueOf(labelView.getText()).trim();
            // A trailing ASCII or full-width colon on the neighbouring label gives the title a
            // full-width colon too.
            title.setText(label.endsWith(":") || label.endsWith("：")
                    ? "积分抵扣："
                    : "积分抵扣");
        }
        applyAmountAlignment(valueView, title, value);
    }

    /**
     * Returns the first and last TextView in depth-first order, e.g. children A and a group
     * holding B and C give A and C; one TextView fills both slots and none gives nulls.
     */
    private static TextView[] findTextPair(ViewGroup group) {
        TextView first = null;
        TextView second = null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                if (first == null) {
                    first = (TextView) child;
                }
                second = (TextView) child;
            } else if (child instanceof ViewGroup) {
                TextView[] nested = findTextPair((ViewGroup) child);
                if (first == null) {
                    first = nested[0];
                }
                if (nested[1] != null) {
                    second = nested[1];
                }
            }
        }
        return new TextView[]{first, second};
    }

    private static void copyTextStyle(TextView source, TextView target) {
        if (source == null || target == null) {
            return;
        }
        target.setTextColor(source.getCurrentTextColor());
        // getTextSize is in pixels, so it is applied as pixels to avoid scaling it twice.
        target.setTextSize(TypedValue.COMPLEX_UNIT_PX, source.getTextSize());
        target.setTypeface(source.getTypeface());
        target.setGravity(source.getGravity());
    }

    /**
     * 按相邻金额控件的宽度设置，保持右侧金额列对齐。
     */
    private static void applyAmountAlignment(TextView valueSource,
                                             TextView title,
                                             TextView value) {
        if (valueSource == null || title == null || value == null) {
            return;
        }
        ViewGroup.LayoutParams sourceParams = valueSource.getLayoutParams();
        boolean iphoneStyleAction =
                sourceParams != null
                        && valueSource.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams targetTitle =
                (LinearLayout.LayoutParams) title.getLayoutParams();
        LinearLayout.LayoutParams targetValue =
                (LinearLayout.LayoutParams) value.getLayoutParams();
        // When the source value fills its parent, the title wraps and the value fills; otherwise
        // the title takes weight 1 at zero width, pushing the wrapped value to the right edge.
        // Both views must already carry LinearLayout params.
        targetTitle.width = iphoneStyleAction ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        targetTitle.weight = iphoneStyleAction ? 0f : 1f;
        targetValue.width = iphoneStyleAction
                ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        targetValue.weight = 0f;
        title.setLayoutParams(targetTitle);
        value.setLayoutParams(targetValue);
    }

    private static Detail parse(String json) {
        if (isEmpty(json)) {
            return create(null, null);
        }
        try {
            Object root = JSON.parse(json);
            // Each lookup tries its keys in order; the generic discountAmount key is read only
            // when no specific discount key is found and the point count is positive.
            String integral = find(root, "pointUseNum", "usePointNum", "integralUseNum");
            String discount = find(root, "pointDeductAmount", "pointDiscountAmount", "integralDiscount");
            if (isEmpty(discount) && isPositive(normalizeNumber(integral, false))) {
                discount = find(root, "discountAmount");
            }
            return create(integral, discount);
        } catch (Exception ignored) {
            return create(null, null);
        }
    }

    /**
     * Depth-first: at each object the listed keys are tried before its nested values, and array
     * items are searched in order. Values come back as text; blank ones are skipped, and a miss
     * gives an empty string.
     */
    private static String find(Object node, String... keys) {
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            for (String key : keys) {
                Object value = object.get(key);
                if (value != null && !isEmpty(String.valueOf(value))) {
                    return String.valueOf(value);
                }
            }
            for (Object value : object.values()) {
                String result = find(value, keys);
                if (!isEmpty(result)) {
                    return result;
                }
            }
        } else if (node instanceof JSONArray) {
            for (Object value : (JSONArray) node) {
                String result = find(value, keys);
                if (!isEmpty(result)) {
                    return result;
                }
            }
        }
        return "";
    }

    /**
     * Strips yuan signs and one leading minus, so -¥3 becomes 3. Money is fixed to two decimals,
     * half-up (3 gives 3.00); counts drop trailing zeros in plain form (100.00 gives 100).
     * Unparseable text gives an empty string.
     */
    private static String normalizeNumber(String value, boolean money) {
        if (isEmpty(value)) {
            return "";
        }
        String cleaned = value.trim().replace("¥", "").replace("￥", "");
        if (cleaned.startsWith("-")) {
            cleaned = cleaned.substring(1);
        }
        try {
            BigDecimal number = new BigDecimal(cleaned);
            return money
                    ? number.setScale(2, RoundingMode.HALF_UP).toPlainString()
                    : number.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException ignored) {
            return "";
        }
    }

    private static boolean isPositive(String value) {
        if (isEmpty(value)) {
            return false;
        }
        try {
            return new BigDecimal(value).compareTo(BigDecimal.ZERO) > 0;
        } catch (NumberFormatException ignored) {
            return false;
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    public static final class Detail {

        public final boolean visible;
        public final String pointText;
        public final String amountText;

        Detail(boolean visible, String pointText, String amountText) {
            this.visible = visible;
            this.pointText = pointText;
            this.amountText = amountText;
        }
    }
}
