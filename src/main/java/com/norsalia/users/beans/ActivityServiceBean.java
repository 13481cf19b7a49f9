/*
 * Pairs an activity service type with a checked flag that can be toggled; both fields are mutable.
 */
package com.norsalia.users.beans;

import com.norsalia.users.beans.enumbeens.ActivityServiceType;

public class ActivityServiceBean {
    private ActivityServiceType serviceType;
    /**
     * The false initializer is overwritten in every case, because the only constructor assigns
     * isCheck.
     */
    private boolean isCheck = false;

    public ActivityServiceBean(ActivityServiceType serviceType, boolean isCheck) {
        this.serviceType = serviceType;
        this.isCheck = isCheck;
    }

    public ActivityServiceType getServiceType() {
        return serviceType;
    }

    public void setServiceType(ActivityServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
