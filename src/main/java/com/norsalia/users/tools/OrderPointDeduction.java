/*
 * Holds one immutable result of applying the user's chosen points to an order: calculate asks
 * PropertyFeePointRule for the point cap, settles the selected count, then gets the deducted and
 * payable amounts for that count.
 */
package com.norsalia.users.tools;

/**
 * 订单中心按用户勾选的积分展示积分抵扣的即时计算结果。
 */
public final class OrderPointDeduction {

    private final long maxUsablePoints;
    private final long selectedPoints;
    private final String deductAmount;
    private final String payableAmount;

    private OrderPointDeduction(long maxUsablePoints,
                                long selectedPoints,
                                String deductAmount,
                                String payableAmount) {
        this.maxUsablePoints = maxUsablePoints;
        this.selectedPoints = selectedPoints;
        this.deductAmount = deductAmount;
        this.payableAmount = payableAmount;
    }

    public static OrderPointDeduction calculate(String finalPrice,
                                                String availablePoint,
                                                String accountRate,
                                                String maxRate,
                                                long requestedPoints) {
        long maxUsablePoints = PropertyFeePointRule.maxUsablePoints(
                availablePoint, accountRate, maxRate, finalPrice);
        // A request above the cap resets to 0 rather than being clamped, and negatives also give
        // 0; e.g. with a cap of 500, 300 stays 300 while 800 or -5 gives 0.
        long selectedPoints = requestedPoints <= maxUsablePoints
                ? Math.max(0L, requestedPoints)
                : 0L;
        // Both amounts use the settled count, so an over-cap request yields the amounts for 0
        // points.
        String deductAmount = PropertyFeePointRule.deductAmount(
                String.valueOf(selectedPoints), accountRate);
        String payableAmount = PropertyFeePointRule.payableAmount(
                finalPrice, String.valueOf(selectedPoints), accountRate);
        return new OrderPointDeduction(
                maxUsablePoints, selectedPoints, deductAmount, payableAmount);
    }

    public long getMaxUsablePoints() {
        return maxUsablePoints;
    }

    public long getSelectedPoints() {
        return selectedPoints;
    }

    public String getDeductAmount() {
        return deductAmount;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public boolean shouldShow() {
        return true;
    }
}
