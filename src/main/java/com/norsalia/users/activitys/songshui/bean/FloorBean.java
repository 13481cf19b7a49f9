package com.norsalia.users.activitys.songshui.bean;

import java.io.Serializable;

/**
 * One floor choice of a water shop with its carrying fee; passed back from the floor picker as a
 * Serializable extra.
 */
public class FloorBean implements Serializable {

    /**
     * Every field must itself be Serializable for the bean to travel as an extra. Strings are, so
     * any new field must be too.
     */
    private String floorId;
    private String name;
    /**
     * Text. Parse it before adding it to a fee or total.
     */
    private String freight;

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }
}
