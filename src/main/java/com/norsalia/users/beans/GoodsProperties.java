package com.norsalia.users.beans;

/**
 * One option group of a goods (for example spiciness) and its choices.
 */
public class GoodsProperties {

    private String groupName;
    /**
     * The same array goes in and out with no copy, so a change made through either side shows in
     * this bean.
     */
    private String[] pNames;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String[] getpNames() {
        return pNames;
    }

    public void setpNames(String[] pNames) {
        this.pNames = pNames;
    }
}
