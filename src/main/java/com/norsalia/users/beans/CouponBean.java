/*
 * Public fields hold a result code, a description and a CouponCountBean.Info result.
 */
package com.norsalia.users.beans;

public class CouponBean {
    public String resultcode;
    public String resultdesc;

    public CouponCountBean.Info result;

    public static class Info{
        public String count;
    }
}
