/*
 * Keeps process-wide static state for the selected community, the property home payload and the
 * selected house, and keeps the three consistent. Setting a house replaces the current community
 * with one built from the house's config id and name, with zero coordinates. Setting a community
 * drops the house when it belongs to a different community. Setting home data rebuilds the
 * community from the payload, reusing the current coordinates where the payload's are zero.
 * Clearing the home data also clears the house. None of this is synchronized, so every caller
 * reads and writes the same unguarded fields.
 */
package com.norsalia.users.base;

import android.text.TextUtils;

import com.norsalia.users.beans.MyPropertyHouseItem;

import java.util.ArrayList;
import java.util.List;

public class CommunityGlobal {
    /**
     * Null until a setter runs; the id and name getters guard against null, but
     * getCurrentCommunity returns it as is.
     */
    private static Community currentCommunity;
    private static PropertyHomeData propertyHomeData;
    private static MyPropertyHouseItem currentHouse;

    private CommunityGlobal() {
    }

    public static void setCurrentCommunity(Community community) {
        // The house survives only when isSameCommunity matches it to the new community; passing a
        // null community also clears it, because isSameCommunity returns false for null.
        if (currentHouse != null && !isSameCommunity(currentHouse, community)) {
            currentHouse = null;
        }
        currentCommunity = community;
    }

    public static Community getCurrentCommunity() {
        return currentCommunity;
    }

    public static String getCurrentCommunityId() {
        // Returns an empty string rather than null when no community is set, but a set community
        // whose id is null still yields null.
        return currentCommunity == null ? "" : currentCommunity.id;
    }

    public static String getCurrentCommunityName() {
        if (currentCommunity != null && !TextUtils.isEmpty(currentCommunity.name)) {
            return currentCommunity.name;
        }
        // A fixed default name is returned when there is no current community or its name is
        // empty.
        return !TextUtils.isEmpty("寻甸回族彝族自治县") ? "寻甸回族彝族自治县" : "阳光花园";
    }

    public static void setPropertyHomeData(PropertyHomeData data) {
        // The payload is stored even when it is null or incomplete; the community is rebuilt only
        // when both the id and the name are non-empty.
        propertyHomeData = data;
        if (data != null && !TextUtils.isEmpty(data.currentCommunityId) && !TextUtils.isEmpty(data.communityName)) {
            double latitude = data.latitude;
            double longitude = data.longitude;
            // Zero coordinates in the payload count as missing and are filled from the current
            // community, but only when its id matches; e.g. payload latitude 0 and current
            // latitude 25.5 gives 25.5, while a different id keeps 0.
            if (currentCommunity != null && TextUtils.equals(currentCommunity.id, data.currentCommunityId)) {
                if (latitude == 0) {
                    latitude = currentCommunity.latitude;
                }
                if (longitude == 0) {
                    longitude = currentCommunity.longitude;
                }
            }
            // Goes through setCurrentCommunity so that a house from another community is dropped;
            // the community name also fills the address, and the area code and area name are
            // empty.
            setCurrentCommunity(new Community(data.currentCommunityId, data.communityName,
                    data.communityName, "", "", latitude, longitude));
        }
    }

    public static PropertyHomeData getPropertyHomeData() {
        return propertyHomeData;
    }

    public static void clearPropertyHomeData() {
        propertyHomeData = null;
        // The current community is left in place; only the payload and the house are reset.
        currentHouse = null;
    }

    public static void setCurrentHouse(MyPropertyHouseItem house) {
        currentHouse = house;
        // Writes the field directly instead of calling setCurrentCommunity, so the house just set
        // is never dropped here. The coordinates become 0,0, losing any earlier ones for the same
        // id. A null or empty config id leaves the current community unchanged.
        if (house != null && house.communityConfigId != null && !house.communityConfigId.isEmpty()) {
            currentCommunity = new Community(house.communityConfigId, house.communityName,
                    house.communityName, "", "", 0, 0);
        }
    }

    public static MyPropertyHouseItem getCurrentHouse() {
        return currentHouse;
    }

    private static boolean isSameCommunity(MyPropertyHouseItem house, Community community) {
        if (house == null || community == null) {
            return false;
        }
        // Ids decide when both are present. Otherwise names are compared: a house with an empty
        // config id and name "A" matches a community named "A", and an empty house name never
        // matches.
        if (!TextUtils.isEmpty(house.communityConfigId) && !TextUtils.isEmpty(community.id)) {
            return TextUtils.equals(house.communityConfigId, community.id);
        }
        return !TextUtils.isEmpty(house.communityName) && TextUtils.equals(house.communityName, community.name);
    }

    public static class Community {
        public String id;
        public String name;
        public String address;
        public String areaCode;
        public String areaName;
        public double latitude;
        public double longitude;

        public Community(String id, String name, String address, String areaCode, String areaName,
                         double latitude, double longitude) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.areaCode = areaCode;
            this.areaName = areaName;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    public static class PropertyHomeData {
        public String currentCommunityId = "";
        public String communityName = "";
        public double longitude;
        public double latitude;
        public String authStatus = "";
        public String authStatusName = "";
        public String authIdentity = "";
        public String authIdentityName = "";
        public String authIdentityList = "";
        public String authIdentityNameList = "";
        public String pendingFeeAmount = "";
        public String repairCount = "";
        public String latestRepairTime = "";
        public List<String> latestOrderMessages = new ArrayList<>();
    }
}
