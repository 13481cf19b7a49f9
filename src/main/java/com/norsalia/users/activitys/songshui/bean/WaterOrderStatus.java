package com.norsalia.users.activitys.songshui.bean;

/**
 * Tabs of the water order list: query type sent to the server and the tab label.
 */
public enum WaterOrderStatus {

    /**
     * These tab codes are not WaterOrderBean status values: "3" here is done, while status 3 is
     * accepted.
     */
    ALL("0", "全部"),
    DZF("1", "待支付"),
    JXZ("2", "进行中"),
    YWC("3", "已完成"),
    DPJ("4", "待评价"),
    YQX("5", "已取消");

    private String queryType;
    private String typeName;

    WaterOrderStatus(String queryType, String typeName) {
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
