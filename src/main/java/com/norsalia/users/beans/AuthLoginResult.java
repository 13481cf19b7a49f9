package com.norsalia.users.beans;

/**
 * The answer to a third-party sign-in. An empty account means the third-party account is not yet
 * bound to a phone; isFans "1" asks for an invitation code.
 */
public class AuthLoginResult {

    private String userKey;
    private String account;
    /**
     * Test with "1".equals(isFans) so a null value counts as no invitation code asked for.
     */
    private String isFans;

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getIsFans() {
        return isFans;
    }

    public void setIsFans(String isFans) {
        this.isFans = isFans;
    }
}
