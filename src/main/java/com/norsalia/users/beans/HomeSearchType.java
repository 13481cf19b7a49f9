/*
 * Lists the home search types, each pairing a query code string with a display name. The codes run
 * from "0" for ALL to "11" for PINHAOFAN, and each equals its constant's ordinal written as text.
 */
package com.norsalia.users.beans;

/**
 * 主页搜索类型
 */

public enum HomeSearchType {

    ALL("0", "全部"),
    WAIMAI("1", "外卖"),
    GROUP("2", "团购"),
    COLLAGE("3", "拼团"),
    CHOP_DOWN_PRICE("4", "砍价团"),
    SHOP("5", "店铺"),
    TAOBAO("6", "淘宝"),
    PINDUODUO("7", "拼多多"),
    YOUXUAN("8", "优选"),
    JIAZHENG("9", "家政"),
    WATER("10", "送水"),
    PINHAOFAN("11", "特价外卖");

    private String queryType;
    private String typeName;

    HomeSearchType(String queryType, String typeName) {
        this.queryType = queryType;
        this.typeName = typeName;
    }

    public String getQueryType() {
        return queryType;
    }

    /**
     * Enum constants are single shared instances, so this setter changes the code seen by every
     * user of the constant for the rest of the run.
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
