/*
 * Holds one post: author details, text, counts, like and self flags, and lists of head images,
 * pictures and comments. Counts are text starting at "0"; the lists are final, so callers fill
 * them in place.
 */
package com.norsalia.users.beans;

import java.util.ArrayList;
import java.util.List;

public class PropertyNeighborHelpItem {
    public String id = "";
    public String userId = "";
    public String userName = "";
    public String userHeadUrl = "";
    public String identityName = "";
    public String levelName = "";
    public String publishTime = "";
    public String content = "";
    public String communityName = "";
    public String address = "";
    public String likeCount = "0";
    public String commentCount = "0";
    public boolean liked;
    public boolean selfPublish;
    public final List<String> likeHeadUrls = new ArrayList<>();
    public final List<String> pictureUrls = new ArrayList<>();
    public final List<PropertyRepairComment> comments = new ArrayList<>();
}
