/*
 * Holds one points record as five strings: typeSign, addOrReduce, valu, descr and addTime. All are
 * stored and returned unchanged, with no parsing or checks.
 */
package com.norsalia.users.beans;

public class JifenBean {
    private String typeSign;//0为进1为出
    private String addOrReduce;
    /**
     * valu is a String, so totals across records need parsing by the caller, and a null here stays
     * null.
     */
    private String valu;
    private String descr;
    private String addTime;

    public String getTypeSign() {
        return typeSign;
    }

    public void setTypeSign(String typeSign) {
        this.typeSign = typeSign;
    }

    public String getAddOrReduce() {
        return addOrReduce;
    }

    public void setAddOrReduce(String addOrReduce) {
        this.addOrReduce = addOrReduce;
    }

    public String getValu() {
        return valu;
    }

    public void setValu(String valu) {
        this.valu = valu;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
