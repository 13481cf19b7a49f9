/*
 * Two int status codes: STATUS_NORMAL is 1, STATUS_RECYVLE is -1.
 */
package com.norsalia.users.base;

public class AppStatus {

    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_RECYVLE = -1;
}
