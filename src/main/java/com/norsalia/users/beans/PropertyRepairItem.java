/*
 * Holds one repair report for display, with string fields defaulting to empty, boolean flags to
 * false, and final lists for pictures, liker avatars and comments that callers fill in place.
 */
package com.norsalia.users.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业报修 APP 端可展示字段。
 */
public class PropertyRepairItem {
    public String id = "";
    public String shopId = "";
    public String userId = "";
    public String userName = "";
    public String userHeadUrl = "";
    public String repairTime = "";
    public String content = "";
    public String address = "";
    public String status = "";
    public String statusName = "";
    /**
     * Counts are strings that start at "0" rather than at the empty string used by the other
     * fields.
     */
    public String likeCount = "0";
    public String commentCount = "0";
    public boolean liked;
    public boolean selfPublish;
    // 是否紧急报修
    public boolean urgent;

    public final List<String> pictureUrls = new ArrayList<>();
    public final List<String> likeHeadUrls = new ArrayList<>();
    public final List<PropertyRepairComment> comments = new ArrayList<>();
}
