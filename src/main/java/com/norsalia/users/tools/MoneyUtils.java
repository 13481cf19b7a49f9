/*
 * Formats amounts as text with at most two decimals, rounding half up, with or without a leading ￥
 * sign. It also parses and compares amount strings as BigDecimal. The String and BigDecimal
 * overloads funnel into the double versions, and text that BigDecimal cannot parse is treated as
 * zero.
 */
package com.norsalia.users.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MoneyUtils {

    public static String formatMoneyWithSymbol(String value) {
        try {
            return formatMoneyWithSymbol(new BigDecimal(value));
        } catch (NumberFormatException e) {
            return formatMoneyWithSymbol((double) 0);
        }
    }

    public static String formatMoneyWithSymbol(BigDecimal value) {
        return formatMoneyWithSymbol(value.doubleValue());
    }

    public static String formatMoneyWithSymbol(double value) {
        // Gives at most two decimals and no trailing zeros: 3.456 gives ￥3.46, 2.50 gives ￥2.5 and
        // 2 gives ￥2.
        DecimalFormat decimalFormat = new DecimalFormat("￥#.##");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(value);
    }

    public static String formatMoney(String value) {
        try {
            return formatMoney(new BigDecimal(value));
        } catch (NumberFormatException e) {
            return formatMoney((double) 0);
        }
    }

    public static String formatMoney(BigDecimal value) {
        return formatMoney(value.doubleValue());
    }

    public static String formatMoney(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(value);
    }

    /**
     * 转换金额
     *
     * @param beforeString 格式为 *.*的字符串
     * @return 返回负数也为一个BigDecimal
     */
    public static BigDecimal getBigDecimal(String beforeString) {
        // Null and unparsable text both give zero, so the result is never null.
        if (beforeString == null) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(beforeString);
        } catch (NumberFormatException e) {
            return new BigDecimal("0");
        }
    }

    /**
     * 比较大数金额
     */
    public static boolean decimalEquals(String s1, String s2) {
        // Two nulls count as equal, and one null against a value counts as unequal.
        if (s1 == null) {
            return s2 == null;
        }
        if (s2 == null) {
            return false;
        }
        // compareTo ignores scale, so "1.0" and "1.00" are equal. Unparsable strings become zero,
        // so "abc" equals "0".
        return (getBigDecimal(s1).compareTo(getBigDecimal(s2)) == 0);
    }
}
