/*
 * Carries only a response's result code and description as public Strings, with no result payload.
 */
package com.norsalia.users.beans;

public class updateUserType {

    public String resultcode;
    public String resultdesc;
}
