/*
 * Holds a group pay order detail as public fields with no accessors: the inherited result part
 * plus a Detail of amounts, user data, times and status flags.
 */
package com.norsalia.users.beans;

public class GroupPayOrderDetailResult extends ResultBean {
    /**
     * Public and read directly, so callers see null until it is assigned.
     */
    public Detail result;

    public static class Detail {
        public String orderCode;
        public String totalAmount;
        public String actualAmount;
        public String markDiscountRate;
        public String discountText;
        public String userName;
        public String userPhone;
        public String payRemark;
        public String addTime;
        public String status;  // 状态： 0待支付 1已支付 2交易成功 3退款中 4退款失败 5退款成功
        public String payTime;
        public String isPay;  // 是否能支付  1能支付 0不能支付
    }
}
