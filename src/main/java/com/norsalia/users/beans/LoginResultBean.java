/*
 * Holds the sign-in reply under a result field added to the inherited fields; the nested holder
 * keeps three strings and does nothing else.
 */
package com.norsalia.users.beans;

/**
 * The answer to a sign-in.
 */
public class LoginResultBean extends com.norsalia.users.beans.ResultBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Shadows the superclass name inside this body, which is why the superclass is written with
     * its package.
     */
    public static class ResultBean {

        private String userKey;
        private String password;
        private String isFans;

        public String getUserKey() {
            return userKey;
        }

        public void setUserKey(String userKey) {
            this.userKey = userKey;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getIsFans() {
            return isFans;
        }

        public void setIsFans(String isFans) {
            this.isFans = isFans;
        }
    }
}
