package com.norsalia.users.beans;

/**
 * What a community post carries, with the type code the server uses for it ("" for a plain
 * post). Sent to the publish screen as a Serializable extra when a card is shared.
 */
public enum EnlosureType {

    DEFAULT(""),
    WAIMAI("2"),
    TUANGOU("3"),
    ACTIVITY("4"),
    MONEY("5"),
    PINGOOD("6"),
    PINSHOP("7"),
    KANGOOD("8"),
    KANSHOP("9"),
    PINGROUP("10"),
    WAIMAIGOODS("11"),
    SHAREKT("12"),
    PINDUODUO("13"),
    ERSHOU("21"),
    ZHAOPIN("22"),
    QIUZHI("23"),
    SHOUFANG("24"),
    ZUFANG("25"),
    CARREN("26"),
    RENCAR("27"),
    YELLOWPAGE("28");

    /**
     * Codes must stay distinct. Enums serialize by constant name, so the extra carries the name,
     * while getType() is what reaches the server.
     */
    private final String type;

    EnlosureType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
