package com.norsalia.users.activitys.songshui.bean;

/**
 * Tabs of the bucket list: query type sent to the server and the tab label.
 */
public enum WaterBucketStatus {

    /**
     * The queryType strings must match the server's codes. The labels can change without affecting
     * queries.
     */
    SYZ("1", "使用中"),
    YTH("2", "已退还");

    private String queryType;
    private String typeName;

    WaterBucketStatus(String queryType, String typeName) {
        this.queryType = queryType;
        this.typeName = typeName;
    }

    public String getQueryType() {
        return queryType;
    }

    public String getTypeName() {
        return typeName;
    }
}
