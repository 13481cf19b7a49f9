package com.norsalia.users.beans;

/**
 * One service a shop offers (an icon and its name).
 */
public class ServiceBean {

    private String serviceName;
    /**
     * A String as sent, not a resource id. It is null when the reply gives no icon.
     */
    private String serviceIcon;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    public void setServiceIcon(String serviceIcon) {
        this.serviceIcon = serviceIcon;
    }
}
