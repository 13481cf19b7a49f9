package com.norsalia.users.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact double arithmetic through BigDecimal (plain double subtraction gives 0.30000000000000004
 * and the like, which money amounts must not show).
 */
public class Arith {

    /** Scale of a division that does not end. */
    private static final int DEF_DIV_SCALE = 10;

    private Arith() {
    }

    /** v1 - v2, exactly. */
    public static double sub(double v1, double v2) {
        // Double.toString gives the shortest decimal for the double, so 0.1 stays 0.1. new
        // BigDecimal(0.1) would carry the binary error.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /** v1 / v2, rounded half up at 10 decimal places. */
    public static double div(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // A zero v2 throws ArithmeticException.
        return b1.divide(b2, DEF_DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }
}
