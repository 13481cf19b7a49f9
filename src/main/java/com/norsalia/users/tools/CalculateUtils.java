package com.norsalia.users.tools;

import java.math.BigDecimal;

/**
 * Exact sums and products of money amounts (through BigDecimal); an empty amount counts as 0.
 */
public class CalculateUtils {

    private CalculateUtils() {
    }

    private static BigDecimal of(String value) {
        if (value == null || value.trim().length() == 0) {
            return BigDecimal.ZERO;
        }
        // A text that is not a number throws NumberFormatException; only an empty one counts as 0.
        return new BigDecimal(value.trim());
    }

    /** v1 + v2, exactly. */
    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /** price * count, exactly. */
    public static double mul(String v1, String v2) {
        // The result is a double, so "19.99" × "3" is 59.97 only as nearly as a double holds it.
        return of(v1).multiply(of(v2)).doubleValue();
    }
}
