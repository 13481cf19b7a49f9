/*
 * Holds one suggestion post with the same shape as a repair report, plus type and complained-shop
 * fields; its comments reuse PropertyRepairComment.
 */
package com.norsalia.users.beans;

import java.util.ArrayList;
import java.util.List;

public class PropertySuggestItem {
    public String id = "";
    public String shopId = "";
    public String userId = "";
    public String userName = "";
    public String userHeadUrl = "";
    public String suggestTime = "";
    public String suggestType = "";
    public String suggestTypeName = "";
    public String content = "";
    public String complaintShopId = "";
    public String complaintShopName = "";
    public String status = "";
    /**
     * Like and comment counts start at "0", while every other string starts empty.
     */
    public String likeCount = "0";
    public String commentCount = "0";
    public boolean liked;
    public boolean selfPublish;

    public final List<String> pictureUrls = new ArrayList<>();
    public final List<String> likeHeadUrls = new ArrayList<>();
    public final List<PropertyRepairComment> comments = new ArrayList<>();
}
