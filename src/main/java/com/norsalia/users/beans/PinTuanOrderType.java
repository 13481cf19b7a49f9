/*
 * Maps each order filter to a query-type string from "0" to "4" and a Chinese display label; the
 * setters change the shared enum constant, so every user sees the change.
 */
package com.norsalia.users.beans;

public enum  PinTuanOrderType {

    ALL("0","全部"),WAIT_PAY("1","待支付")
    ,WAIT_USE("2","待收货"),END_APPRISE("3","待评价"),END_REFUND("4","退款/售后");

    private String queryType;
    private String typeName;

    PinTuanOrderType(String queryType, String typeName) {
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
