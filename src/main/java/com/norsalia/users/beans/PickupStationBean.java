/*
 * Groups pickup codes under one station: the constructor sets the id, name and address, and codes
 * starts as an empty list that callers fill with add.
 */
package com.norsalia.users.beans;

import java.util.ArrayList;
import java.util.List;

public class PickupStationBean {
    public String stationId;
    public String stationName;
    public String address;
    /**
     * final fixes only the list reference; its contents stay mutable.
     */
    public final List<PickupCodeBean> codes = new ArrayList<>();

    public PickupStationBean(String stationId, String stationName, String address) {
        this.stationId = stationId;
        this.stationName = stationName;
        this.address = address;
    }

    public static class PickupCodeBean {
        public String code;

        public PickupCodeBean(String code) {
            this.code = code;
        }
    }

    public static class AddCodeItem {
    }
}
