/*
 * Public fields hold a result code, a description and a nested count payload.
 */
package com.norsalia.users.beans;

public class CouponCountBean {
    public String resultcode;
    public String resultdesc;

    public Info result;

    public static class Info{
        public String count;
    }
}
