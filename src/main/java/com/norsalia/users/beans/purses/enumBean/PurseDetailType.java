/*
 * Pairs each purse detail type with a string id and a display label. Because ids are strings,
 * matching a value by id means comparing it with getId using equals, not ==. setName and setId
 * change the shared constant itself.
 */
package com.norsalia.users.beans.purses.enumBean;

public enum PurseDetailType {
    /**
     * Ids run from "0" to "23" with no gaps or repeats, so a new constant needs an unused id to
     * keep id matching unique.
     */
    CHONGZHI("0","充值"),
    WAIMAIXIAOFEI("1","外卖消费"),WAIMAIFANHUAN("2","外卖返还"),TUANGOUXIAOFEI("3","团购消费"),
    TUANGOUFANHUAN("4","团购返还"),PINTUANXIAOFEI("5","拼团消费"),PINTUANFANHUAN("6","拼团返还"),
    PAOTUIXIAOFEI("7","跑腿消费"),PAOTUIFANHUAN("8","跑腿返还"),YOUXUANXIAOFEI("9","优选消费"),
    YOUXUANFANHUAN("10","优选返还"),JIAZHENGXIAOFEI("11","家政消费"),JIAZHENGFANHUAN("12","家政返还"),
    CHENGSHIQUANXIAOFEI("13","城市圈消费"),CHENGSHIQUANFANHUAN("14","城市圈返还"),XIANXIAZHIFU("15","线下支付"),
    WATER("16","送水"),WATER_TICKET("17","水票"), ZUFANG("18","租房"),ZUFANG_RETUAN("19","租房返还"),
    WATER_RETURN("20","送水返还"),TICKET_RETURN("21","水票返还"),
    PINHAOFAN_RETURN("22","特价外卖返还"), PINHAOFAN("23","特价外卖消费");

    private String Name;

    private String id;
    /**
     * The parameters take the id first and the label second, while the fields are declared label
     * first.
     */
    PurseDetailType(String id, String Name){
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
