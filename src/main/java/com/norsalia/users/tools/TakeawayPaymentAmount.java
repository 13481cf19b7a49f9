package com.norsalia.users.tools;

/**
 * 外卖订单支付页金额展示规则：orderAmount 有值则展示 orderAmount，否则展示 dinOrderAllAmount。
 */
public final class TakeawayPaymentAmount {

    private TakeawayPaymentAmount() {
    }

    /**
     * 解析外卖支付页应展示的金额。
     *
     * @param orderAmount       order 节点下的展示金额
     * @param dinOrderAllAmount slistamount.dinOrderAllAmount，备用金额
     * @return orderAmount 非空时返回 orderAmount；否则返回 dinOrderAllAmount
     */
    public static String resolve(String orderAmount, String dinOrderAllAmount) {
        // Only null or "" counts as absent; a blank string such as " " is returned as is.
        if (orderAmount == null || orderAmount.length() == 0) {
            return dinOrderAllAmount;
        }
        return orderAmount;
    }
}
