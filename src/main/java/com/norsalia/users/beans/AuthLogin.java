package com.norsalia.users.beans;

/**
 * Third-party sign-in ways, with the code the server takes for each.
 */
public enum AuthLogin {

    QQ(1),
    WECHAT(2);

    /**
     * way is not ordinal(): QQ sends 1 though its ordinal is 0, so send getWay().
     */
    private final int way;

    AuthLogin(int way) {
        this.way = way;
    }

    public int getWay() {
        return way;
    }
}
