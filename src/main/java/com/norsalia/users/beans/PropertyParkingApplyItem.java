/*
 * Holds one parking-space application as display strings. rentText joins the rental dates and
 * duration into one line. Nothing here fills the fields, which start empty.
 */
package com.norsalia.users.beans;

public class PropertyParkingApplyItem {
    public String id = "";
    public String parkingId = "";
    public String parkingTitle = "";
    public String communityName = "";
    public String priceText = "";
    public String applyName = "";
    public String applyPhone = "";
    public String applyRoomNo = "";
    public String applyIdentity = "";
    public String applyIdentityName = "";
    public String applyTime = "";
    public String rentDuration = "";
    public String rentType = "";
    public String startRentDate = "";
    public String endRentDate = "";
    public String status = "";
    public String statusName = "";
    public String remark = "";
    public String communityConfigId = "";

    /**
     * With start S, end E and duration 6 it yields "S 至 E  6个月". Missing parts are left out and
     * outer spaces trimmed. endRentDate and rentDuration must not be null.
     */
    public String rentText() {
        String result = startRentDate;
        if (endRentDate.length() > 0) {
            result += " 至 " + endRentDate;
        }
        if (rentDuration.length() > 0) {
            result += "  " + rentDuration + "个月";
        }
        return result.trim();
    }
}
