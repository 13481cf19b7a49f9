/*
 * Result of a commit call: a result code and description, plus a nested Result that carries the
 * order code and order id.
 */
package com.norsalia.users.beans;

public class KCommitResultBean {
    public Result result;
    public String resultcode;
    public String resultdesc;
    public static class Result {
        public String orderCode;
        public String orderId;
    }
}
