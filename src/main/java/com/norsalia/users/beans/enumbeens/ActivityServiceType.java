/*
 * Lists activity types, each with a numeric id and a display name. Constants are not declared in
 * id order, so ordinal() does not match getId(): XINYONGHU has ordinal 1 but id 5.
 */
package com.norsalia.users.beans.enumbeens;

public enum  ActivityServiceType {
    YOUHUISHANGJIA(0,"优惠商家"),
    XINYONGHU(5,"新用户立减"),
    MANMIANPEISONGFEI(3,"满免配送费"),
    MANJIANYOUHUI(2,"满减优惠"),
    XIADANMANZENG(4,"下单满赠"),
    ZHEKOUSHANGPIN(1,"折扣商品"),
    PEISONGFEIYOUHUI(6,"配送费优惠"),
    JINDIANLINGQUAN(7,"进店领券"),
    MANFANDAIJINQUAN(8,"满返代金券"),
    XIADANFANYONG(9,"下单返佣");

    private String Name;
    private int id;

    ActivityServiceType(int id,String Name) {
        this.Name = Name;
        this.id = id;
    }

    public String getName() {
        return Name;
    }

    /**
     * Enum constants are single shared instances, so these setters change the value everywhere the
     * constant is used.
     */
    public void setName(String name) {
        Name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
