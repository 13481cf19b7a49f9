/*
 * Pairs each order-list filter with a query code and a display name. The codes don't follow
 * declaration order: END_FINISH is 6 and END_REFUND is 4.
 */
package com.norsalia.users.beans;

public enum RunOrderType {
    ALL("0", "全部"), WAIT_PAY("1", "待付款"), WAIT_USE("2", "进行中"), END_FINISH("6", "已完成"),
    END_REFUND("4", "已退款");

    private String queryType;
    private String typeName;

    RunOrderType(String queryType, String typeName) {
        this.queryType = queryType;
        this.typeName = typeName;
    }

    public String getQueryType() {
        return queryType;
    }

    /**
     * Each enum constant is a single shared instance, so this setter changes the code for every
     * user of that constant.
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
