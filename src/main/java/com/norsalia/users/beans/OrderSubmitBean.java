/*
 * Serializable holder for an order submission response with a code, a description, a
 * changed-freight string, and the order's id and code.
 */
package com.norsalia.users.beans;

import java.io.Serializable;

public class OrderSubmitBean implements Serializable {

    public String resultdesc;
    public ResultBean result;
    public String changedfreight;
    public String resultcode;



    /**
     * Also Serializable, so a submission object that holds a result can be serialized as a whole.
     */
    public static class ResultBean implements Serializable {

        public String orderId;
        public String orderCode;
    }
}
