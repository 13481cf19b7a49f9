/*
 * Event carrying one logistics name, set by the constructor and replaceable through its setter. A
 * null name is stored as given.
 */
package com.norsalia.users.beans;

public class ChooseLogisticsEvent {
    private String logisticsName;

    public ChooseLogisticsEvent(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }
}
