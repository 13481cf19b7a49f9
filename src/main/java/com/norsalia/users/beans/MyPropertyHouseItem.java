/*
 * Holds one house record made of room, building, community and application fields, all public
 * strings that start empty rather than null. Two helpers classify the auth status and one builds a
 * room label.
 */
package com.norsalia.users.beans;

public class MyPropertyHouseItem {
    public String propertyId = "";
    public String roomId = "";
    public String communityConfigId = "";
    public String communityName = "";
    public String buildingId = "";
    public String buildingName = "";
    public String roomNo = "";
    public String authStatus = "";
    public String authStatusName = "";
    public String authIdentity = "";
    public String authIdentityName = "";
    public String applyName = "";
    public String applyPhone = "";
    public String applyIdCard = "";
    public String applyTime = "";
    public String shopPicUrl = "";

    /**
     * True when either the code "3" or the rejected display name matches, so one filled field is
     * enough.
     */
    public boolean isRejected() {
        return "3".equals(authStatus) || "已驳回".equals(authStatusName);
    }

    public boolean isCertified() {
        return "2".equals(authStatus) || "已认证".equals(authStatusName);
    }

    /**
     * buildingName "A" and roomNo "101" give "A101"; with buildingName "" the result is "101". A
     * null buildingName throws on length().
     */
    public String roomText() {
        if (buildingName.length() == 0) {
            return roomNo;
        }
        return buildingName + roomNo;
    }
}
