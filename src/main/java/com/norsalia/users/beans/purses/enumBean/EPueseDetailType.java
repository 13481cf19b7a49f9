/*
 * Pairs each of five detail types with a string id and a display label. setName and setId change
 * the enum constant itself, so a change is seen everywhere that constant is used.
 */
package com.norsalia.users.beans.purses.enumBean;

public enum EPueseDetailType {
    EWAIMAI("1","【外卖】订单支付"),ETUANGOU("2","【团购】订单支付"),EXIANXIA("3","线下商户扫码支付"),EWAIMAITUIKUAN("4","【外卖】退款"), ETUANGOUTUIKUAN("5","【团购】退款");
    private String Name;

    private String id;
    EPueseDetailType(String id,String Name){
        this.Name = Name;
        this.id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
