/*
 * Holds one reason string and its checked flag; nothing is set at construction, so reason starts
 * null and check starts false.
 */
package com.norsalia.users.beans;

/**
 * One report reason the user can tick.
 */
public class ReportBean {

    private String reason;
    private boolean check;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
