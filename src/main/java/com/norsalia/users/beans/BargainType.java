/*
 * Enumerates bargain order filters, each pairing a query code with a display name.
 */
package com.norsalia.users.beans;

public enum BargainType {
    ALL("0", "全部"),
    WAIT_PAY("1", "待支付"),
    PAID("2", "待使用"),
    /**
     * The codes are not contiguous and "3" has no constant, so any lookup from a code must cope
     * with values that match nothing.
     */
    REFUNDED("4", "已退款");

    private String queryType;
    private String typeName;
    BargainType(String queryType, String typeName) {
        this.queryType = queryType;
        this.typeName = typeName;
    }

    public String getQueryType() {
        return queryType;
    }

    /**
     * Each constant is a single shared instance, so calling a setter changes that constant for the
     * whole process.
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
