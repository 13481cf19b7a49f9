/*
 * Response carrying business hours in two string fields plus a status string, under a result code
 * and description.
 */
package com.norsalia.users.beans;

public class BusinessHoursBean {

    public String resultcode;
    public String resultdesc;
    public Result result;

    public static class Result {
        public String businessHours;
        public String status;
        public String businessHours1;
    }
}
