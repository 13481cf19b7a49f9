/*
 * Picks the message shown when points cannot be applied to an order, checking load state,
 * available points, price and rate limits in that order, and returns an empty string when
 * deduction is possible.
 */
package com.norsalia.users.tools;

import java.math.BigDecimal;

/** 订单页积分抵扣的用户触发提示。 */
public final class OrderPointAvailability {

    private OrderPointAvailability() {}

    public static String unavailableMessage(boolean pointInfoLoaded,
                                            String availablePoint,
                                            String pointRate,
                                            String maxRate,
                                            String orderFinalPrice,
                                            long maxPoint) {
        if (!pointInfoLoaded) {
            return "积分信息加载中，请稍后再试";
        }
        if (!positive(availablePoint)) {
            return "暂无可用积分";
        }
        if (!positive(orderFinalPrice)) {
            return "请先确认订单金额";
        }
        // Any non-positive rate or a zero point cap gives the same message.
        if (!(positive(pointRate) && positive(maxRate) && maxPoint > 0L)) {
            return "当前订单金额暂无可抵扣积分";
        }
        return "";
    }

    /**
     * Null, blank, unparseable, zero or negative text all count as not positive; surrounding
     * spaces are trimmed first.
     */
    private static boolean positive(String value) {
        if (value == null) {
            return false;
        }
        try {
            return new BigDecimal(value.trim()).signum() > 0;
        } catch (Exception ignore) {
            return false;
        }
    }
}
