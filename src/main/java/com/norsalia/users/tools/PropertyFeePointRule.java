/*
 * Computes point-deduction and reward figures for a property-fee payment from decimal strings,
 * which number() parses into BigDecimal; null, blank or unparsable text counts as zero.
 * maxUsablePoints caps points by both the balance and a percentage of the payable amount.
 * deductAmount converts points to money at pointRatio points per unit. payableAmount and
 * amountAfterDeductions subtract deductions and floor the result at zero.
 * expectedOrderRewardPoints first applies a minimum-amount gate, then prefers the exchange-rate
 * formula in expectedRewardPoints and falls back to a supplied estimate.
 */
package com.norsalia.users.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class PropertyFeePointRule {

    private static final BigDecimal ONE_HUNDRED = new BigDecimal("100");

    private PropertyFeePointRule() {
    }

    public static long maxUsablePoints(String totalPointText, String pointRatioText,
                                       String productRateText, String payableAmountText) {
        BigDecimal totalPoint = number(totalPointText);
        BigDecimal pointRatio = number(pointRatioText);
        BigDecimal productRate = number(productRateText);
        BigDecimal payableAmount = number(payableAmountText);
        // A non-positive or unparsable value in any of the four inputs means no points can be
        // used.
        if (totalPoint.signum() <= 0 || pointRatio.signum() <= 0
                || productRate.signum() <= 0 || payableAmount.signum() <= 0) {
            return 0;
        }
        long availablePoints = totalPoint.setScale(0, RoundingMode.DOWN).longValue();
        // The limit is the payable amount times productRate percent, converted to points at
        // pointRatio. For example, payable 50, rate 20 and ratio 100 give 50*20/100 = 10, and
        // 10*100 = 1000 points; a balance of 800.7 then yields min(800, 1000) = 800.
        long productPointLimit = payableAmount.multiply(productRate)
                .divide(ONE_HUNDRED, 8, RoundingMode.DOWN)
                .multiply(pointRatio)
                .setScale(0, RoundingMode.DOWN)
                .longValue();
        return Math.max(0, Math.min(availablePoints, productPointLimit));
    }

    public static String deductAmount(String pointsText, String pointRatioText) {
        BigDecimal points = number(pointsText);
        BigDecimal pointRatio = number(pointRatioText);
        if (points.signum() <= 0 || pointRatio.signum() <= 0) {
            return "0.00";
        }
        // Rounds down to cents, so 250 points at ratio 100 gives "2.50" and 1 point at ratio 3
        // gives "0.33".
        return points.divide(pointRatio, 2, RoundingMode.DOWN).toPlainString();
    }

    public static String payableAmount(String totalAmountText, String pointsText,
                                       String pointRatioText) {
        BigDecimal totalAmount = number(totalAmountText);
        // Reuses deductAmount so the subtracted money matches the truncated figure for the same
        // points. The result is clamped at zero, so a total of 1.00 minus 2.50 gives "0.00".
        BigDecimal deductAmount = number(deductAmount(pointsText, pointRatioText));
        return totalAmount.subtract(deductAmount)
                .max(BigDecimal.ZERO)
                .setScale(2, RoundingMode.HALF_UP)
                .toPlainString();
    }

    public static String amountAfterDeductions(String payableAmountText, String... deductions) {
        BigDecimal amount = number(payableAmountText);
        if (deductions != null) {
            for (String deduction : deductions) {
                // Each deduction is parsed on its own, so null or unparsable entries subtract
                // nothing.
                amount = amount.subtract(number(deduction));
            }
        }
        return amount.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String expectedRewardPoints(String payableAmountText, String exchangeRateText) {
        // A null or blank rate returns "" to mean no formula applies, which is distinct from "0".
        if (exchangeRateText == null || exchangeRateText.trim().length() == 0) {
            return "";
        }
        BigDecimal payableAmount = number(payableAmountText);
        BigDecimal exchangeRate = number(exchangeRateText);
        // A payable amount of zero is allowed and gives "0"; only a negative payable amount or a
        // non-positive rate returns "".
        if (payableAmount.signum() < 0 || exchangeRate.signum() <= 0) {
            return "";
        }
        return payableAmount.multiply(exchangeRate)
                .setScale(0, RoundingMode.DOWN)
                .toPlainString();
    }

    public static long defaultPointUseNum(boolean pointsAvailable, long totalPointNum, long maxUsablePoints) {
        // A negative limit is clamped to zero first. When points are available, the result is the
        // balance capped by that limit and never below zero, so a balance of 500 with a limit of
        // 300 gives 300.
        long maxUsable = Math.max(0, maxUsablePoints);
        if (!pointsAvailable) {
            return 0;
        }
        return totalPointNum > maxUsable
                ? maxUsable
                : Math.max(0, totalPointNum);
    }

    public static String expectedOrderRewardPoints(String payableAmountText, String estimateText,
                                                   String exchangeRateText,
                                                   String minRechargeText) {
        BigDecimal payableAmount = number(payableAmountText);
        BigDecimal minRechargeAmount = number(minRechargeText);
        // No reward is given below the minimum recharge amount. A blank or unparsable minimum
        // counts as zero, so only a negative payable amount is rejected then.
        if (payableAmount.compareTo(minRechargeAmount) < 0) {
            return "0";
        }
        String formulaReward = expectedRewardPoints(payableAmountText,
                exchangeRateText);
        if (formulaReward.length() > 0) {
            return formulaReward;
        }
        // This is the fallback when the rate is absent or unusable: a positive estimate is
        // truncated to a whole number, otherwise "" is returned.
        BigDecimal estimate = number(estimateText);
        return estimate.signum() > 0
                ? estimate.setScale(0, RoundingMode.DOWN).toPlainString() : "";
    }

    private static BigDecimal number(String value) {
        try {
            // new BigDecimal("") throws, so null and blank input reach the catch and become zero.
            return new BigDecimal(value == null ? "" : value.trim());
        } catch (Exception _ex) {
            return BigDecimal.ZERO;
        }
    }
}
