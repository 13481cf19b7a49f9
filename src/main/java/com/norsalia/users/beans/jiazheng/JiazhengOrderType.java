/*
 * Maps order categories to a query code and a display name. Codes are Strings and skip "5" to "7",
 * so look up by getQueryType rather than ordinal: IN_PROGRESS has ordinal 5 but code "8".
 */
package com.norsalia.users.beans.jiazheng;

public enum JiazhengOrderType {

    ALL("0", "全部"),
    WAIT_PAY("1", "待支付"),
    WAIT_SERVE("2", "待服务"),
    WAIT_ACCEPT("3", "待验收"),
    AFTER_SALE("4", "售后中"),
    IN_PROGRESS("8", "进行中"),
    WAIT_REVIEW("9", "待评价");

    private String queryType;
    private String typeName;

    JiazhengOrderType(String queryType, String typeName) {
        this.queryType = queryType;
        this.typeName = typeName;
    }

    public String getQueryType() {
        return queryType;
    }

    /**
     * Changing these fields alters the shared constant for every user of the enum.
     */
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
