/*
 * Response holding a result code, a description and a single amount string.
 */
package com.norsalia.users.beans;

public class BargainBean {

    public String resultcode;
    public String resultdesc;
    public Result result;

    public class Result {
        public String amount;
    }
}
