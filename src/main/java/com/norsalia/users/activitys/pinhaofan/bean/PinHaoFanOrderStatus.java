/*
 * Lists the order filters, each pairing a query code string with a display label; because the
 * setters write to the enum constant itself, a change is seen everywhere that constant is used.
 */
package com.norsalia.users.activitys.pinhaofan.bean;

public enum PinHaoFanOrderStatus {
    ALL("0", "全部"),
    DPJ("1", "待评价"),
    YQX("2", "已取消");

    private String queryType;
    private String typeName;

    PinHaoFanOrderStatus(String queryType, String typeName) {
        this.queryType = queryType;
        this.typeName = typeName;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
