package com.norsalia.users.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money and distance arithmetic on decimal strings, through BigDecimal. An empty or missing
 * operand counts as 0.
 */
public class DecimalUtil {

    private DecimalUtil() {
    }

    private static BigDecimal of(String value) {
        if (value == null || value.trim().length() == 0) {
            return BigDecimal.ZERO;
        }
        // A text that is not a number throws NumberFormatException.
        return new BigDecimal(value.trim());
    }

    /** v1 * v2, rounded half up to scale places, e.g. ("2.335", "3", 2) gives "7.01". */
    public static String multiplyWithScale(String v1, String v2, int scale) {
        // toPlainString keeps the result out of exponent form, e.g. "0.0000001" rather than
        // "1E-7".
        return of(v1).multiply(of(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** v1 / v2 rounded with the given mode to scale places, e.g. ("2345", "1000", UP, 1) gives "2.4". */
    public static String divideWithRoundingModeAndScale(String v1, String v2, RoundingMode roundingMode, int scale) {
        // A zero or empty v2 throws ArithmeticException, since empty counts as 0.
        return of(v1).divide(of(v2), scale, roundingMode).toPlainString();
    }

    /** v1 - v2, exactly. */
    public static String subtract(String v1, String v2) {
        return of(v1).subtract(of(v2)).toPlainString();
    }
}
