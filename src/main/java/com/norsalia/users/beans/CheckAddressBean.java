/*
 * Adds a nested result to ResultBean. The result is null until setResult runs, and its isOutScope
 * int defaults to 0 until set.
 */
package com.norsalia.users.beans;

public class CheckAddressBean extends ResultBean {

    private CheckBean result;

    public CheckBean getResult() {
        return result;
    }

    public void setResult(CheckBean result) {
        this.result = result;
    }

    public class CheckBean {
        private int isOutScope;

        public int getIsOutScope() {
            return isOutScope;
        }

        public void setIsOutScope(int isOutScope) {
            this.isOutScope = isOutScope;
        }
    }
}
