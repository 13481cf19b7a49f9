/*
 * Works out how much account balance an order may use and the remaining amount that points are
 * computed on.
 */
package com.norsalia.users.tools;

import java.math.BigDecimal;

/**
 * 订单提交时的余额抵扣计算，并基于抵扣后的实付金额计算积分。
 */
public final class OriginalOrderSubmission {

    private static final BigDecimal MINIMUM_CASH_PAYMENT = new BigDecimal("0.01");

    private OriginalOrderSubmission() {}

    /**
     * 余额抵扣不超过订单金额减去最低现金支付额。
     */
    public static String balanceDeduction(String finalPrice, String balance) {
        BigDecimal total = money(finalPrice);
        BigDecimal available = money(balance).max(BigDecimal.ZERO);
        // Keeps at least 0.01 for cash: a total of 50.00 with balance 80 gives 49.99, with balance
        // 20 gives 20, and a total of 0.01 or less allows nothing. Negative balances count as
        // zero.
        BigDecimal maximumDeduction =
                total.subtract(MINIMUM_CASH_PAYMENT).max(BigDecimal.ZERO);
        BigDecimal deduction = available.min(maximumDeduction);
        return deduction.toPlainString();
    }

    public static String pointEligibleAmount(String finalPrice,
                                             String balance,
                                             boolean balanceSelected) {
        // Without the balance option, nothing is subtracted before the point amount is computed.
        String deduction = balanceSelected
                ? balanceDeduction(finalPrice, balance)
                : "0";
        return PropertyFeePointRule.amountAfterDeductions(finalPrice, deduction);
    }

    /**
     * Null or unparseable text counts as zero.
     */
    private static BigDecimal money(String value) {
        try {
            return value == null ? BigDecimal.ZERO : new BigDecimal(value.trim());
        } catch (Exception ignored) {
            return BigDecimal.ZERO;
        }
    }
}
