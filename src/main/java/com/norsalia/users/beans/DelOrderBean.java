package com.norsalia.users.beans;

/**
 * The bare reply of an order action (cancel, delete, confirm, ...), filled through JsonHelper.
 */
public class DelOrderBean {

    /**
     * Public so JsonHelper can fill them; this reply carries no result payload.
     */
    public String resultcode;
    public String resultdesc;
}
