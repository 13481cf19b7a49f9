/*
 * Computes how many points a PinHaoFan payment may use and the resulting money amounts, then keeps
 * them as an immutable result. `calculate` gets the point cap from PropertyFeePointRule and checks
 * the requested points against that cap. It then asks the same rule class for the deducted amount
 * and the payable amount, and stores all values in a new instance. Callers read the values through
 * getters.
 */
package com.norsalia.users.tools;

/** Non-null point deduction result for a PinHaoFan payment. */
public final class PinHaoFanPointDeduction {
    private final boolean available;
    private final long maxUsablePoints;
    private final long selectedPoints;
    private final String deductAmount;
    private final String payableAmount;

    private PinHaoFanPointDeduction(boolean available, long maxUsablePoints,
            long selectedPoints, String deductAmount, String payableAmount) {
        this.available = available;
        this.maxUsablePoints = maxUsablePoints;
        this.selectedPoints = selectedPoints;
        this.deductAmount = deductAmount;
        this.payableAmount = payableAmount;
    }

    public static PinHaoFanPointDeduction calculate(String originalAmount, String ownerPoint,
            String pointTransfer, String wholePointSum, long requestedPoints) {
        long maxUsablePoints = PropertyFeePointRule.maxUsablePoints(
                ownerPoint, pointTransfer, wholePointSum, originalAmount);
        // A request outside 0..max is not clamped; it falls back to zero points. With a cap of
        // 500, a request of 800 gives 0, not 500.
        long selectedPoints = requestedPoints < 0L || requestedPoints > maxUsablePoints
                ? 0L : requestedPoints;
        String pointText = String.valueOf(selectedPoints);
        PinHaoFanPointDeduction calculated;
        // Both amounts are derived from the validated point count, passed as text. `available` is
        // true only when the cap is positive.
        calculated = new PinHaoFanPointDeduction(maxUsablePoints > 0L, maxUsablePoints,
                selectedPoints,
                PropertyFeePointRule.deductAmount(pointText, pointTransfer),
                PropertyFeePointRule.payableAmount(originalAmount, pointText, pointTransfer));
        return calculated;
    }

    public boolean isAvailable() { return available; }
    public long getMaxUsablePoints() { return maxUsablePoints; }
    public long getSelectedPoints() { return selectedPoints; }
    public String getDeductAmount() { return deductAmount; }
    public String getPayableAmount() { return payableAmount; }

    /** A zero payable amount is submitted as the minimum amount 0.01. */
    public String getSubmitAmount() {
        // The comparison is on the exact text "0.00"; any other spelling of zero is returned
        // unchanged.
        return "0.00".equals(payableAmount) ? "0.01" : payableAmount;
    }
}
