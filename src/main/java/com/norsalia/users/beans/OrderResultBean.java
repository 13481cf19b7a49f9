/*
 * Public-field holder for an order response: a result code and description plus the created
 * order's id and code.
 */
package com.norsalia.users.beans;

public class OrderResultBean {
    public String resultcode;
    public String resultdesc;
    public Result result;

    public static class Result {
        public String orderId; // 订单的主键id字符串
        public String orderCode; // 订单的orderCode字符串
    }
}
