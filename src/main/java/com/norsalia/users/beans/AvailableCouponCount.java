/*
 * Carries two coupon counts and three membership flags exactly as received, with plain accessors
 * and no logic.
 */
package com.norsalia.users.beans;

public class AvailableCouponCount {

    /**
     * count and count2 are separate values, both default to 0, and neither is derived from the
     * other here.
     */
    private int count;
    /**
     * The membership flags are strings, so callers must compare them against the received codes
     * rather than test booleans.
     */
    private String isMember;
    private String isOpenMember;
    private String isCityOpenMember;
    private int count2;
    public String getIsMember() {
        return isMember;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public String getIsOpenMember() {
        return isOpenMember;
    }

    public void setIsOpenMember(String isOpenMember) {
        this.isOpenMember = isOpenMember;
    }

    public String getIsCityOpenMember() {
        return isCityOpenMember;
    }

    public void setIsCityOpenMember(String isCityOpenMember) {
        this.isCityOpenMember = isCityOpenMember;
    }

    public int getCount2() {
        return count2;
    }

    public void setCount2(int count2) {
        this.count2 = count2;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
