package com.norsalia.users.beans;

/**
 * A shop activity shown as a chip; check marks the chip the user picked.
 */
public class ActivityBean {

    private String activityName;
    /**
     * False by default. Setting it here does not uncheck the other chips.
     */
    private boolean check;

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
