/*
 * Carries one list entry as plain fields: accountId, becity, destination, distance, headPortrait,
 * week, hour, sitNum, showEndTime, squareId, the isMySelf, isRepeat and isTop flags, and the two
 * counters allCount and rn. Accessors only store and return values with no checks. Unlike
 * ShopListBean it does not implement Serializable.
 */
package com.norsalia.users.beans;

public class ShunfengcheBean {
    /**
     * accountId : ***
     * allCount : ***
     * becity : ***
     * destination : ***
     * distance : ***
     * headPortrait : ***
     * hour : ***
     * id : ***
     * isMySelf : ***
     * isRepeat : ***
     * isTop : ***
     * rn : ***
     * showEndTime : ***
     * sitNum : ***
     * squareId : ***
     * week : ***
     */

    private String accountId;
    /**
     * One of the two int fields; unlike the String fields it reads 0, not null, when never set.
     */
    private int allCount;
    private String becity;
    private String destination;
    private String distance;
    private String headPortrait;
    private String hour;
    private String id;
    /**
     * Kept as text like isRepeat; a check written as "1".equals(getIsMySelf()) stays false for
     * null instead of throwing.
     */
    private String isMySelf;
    private String isRepeat;
    private int rn;
    private String showEndTime;
    private String sitNum;
    private String squareId;
    private String week;
    //是否顶置 0否 1是
    private String isTop;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Returns 0 both for a real count of zero and for a bean where setAllCount was never called;
     * the two cannot be told apart here.
     */
    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public String getBecity() {
        return becity;
    }

    public void setBecity(String becity) {
        this.becity = becity;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsMySelf() {
        return isMySelf;
    }

    public void setIsMySelf(String isMySelf) {
        this.isMySelf = isMySelf;
    }

    public String getIsRepeat() {
        return isRepeat;
    }

    public void setIsRepeat(String isRepeat) {
        this.isRepeat = isRepeat;
    }

    /**
     * The same default of 0 applies to rn as to allCount.
     */
    public int getRn() {
        return rn;
    }

    public void setRn(int rn) {
        this.rn = rn;
    }

    public String getSitNum() {
        return sitNum;
    }

    public void setSitNum(String sitNum) {
        this.sitNum = sitNum;
    }

    public String getSquareId() {
        return squareId;
    }

    public void setSquareId(String squareId) {
        this.squareId = squareId;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getShowEndTime() {
        return showEndTime;
    }

    public void setShowEndTime(String showEndTime) {
        this.showEndTime = showEndTime;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }
}
