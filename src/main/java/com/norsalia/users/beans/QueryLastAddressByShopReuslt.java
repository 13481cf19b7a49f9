/*
 * Extends ResultBean with a typed result payload of QueryLastAddressByShop, reached through a
 * plain getter and setter.
 */
package com.norsalia.users.beans;

public class QueryLastAddressByShopReuslt extends ResultBean {

    private QueryLastAddressByShop result;

    public QueryLastAddressByShop getResult() {
        return result;
    }

    public void setResult(QueryLastAddressByShop result) {
        this.result = result;
    }

}
