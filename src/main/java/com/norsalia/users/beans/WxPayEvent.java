package com.norsalia.users.beans;

/**
 * The WeChat pay result, posted by WXPayEntryActivity: 0 paid, -2 cancelled, -4 failed.
 */
public class WxPayEvent {

    /**
     * The constructor takes any int. Codes other than the three listed pass through unchecked.
     */
    private int code;

    public WxPayEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
