/*
 * One comment under a repair or suggestion post; strings default to empty and selfComment to
 * false.
 */
package com.norsalia.users.beans;

public class PropertyRepairComment {
    public String id = "";
    public String userId = "";
    public String userName = "";
    public String replyUserId = "";
    public String replyUserName = "";
    public String roleName = "";
    public String showContent = "";
    public boolean selfComment;
}
