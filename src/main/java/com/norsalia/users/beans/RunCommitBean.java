/*
 * Holds a price breakdown as strings: a weight name and surcharge, a service fee, a discount, a
 * total, freight, a time price, and a special-period name, price and description. Each field has a
 * plain getter and setter. Nothing here parses, checks or adds up the values, so each field stays
 * null until set and the total is never worked out from the other parts.
 */
package com.norsalia.users.beans;

public class RunCommitBean {

    private String wightName;//重量名称
    private String wightPrice;//重量加价
    private String fee;//服务费
    private String DiscountPrice;//优惠金额
    private String totalAmount;//总金额
    private String freight;
    private String timePrice;
    private String specialName;//特殊时期名称
    private String specialPrice;//特殊时期价格
    private String specialDesc;//特殊时期说明

    public String getSpecialDesc() {
        return specialDesc;
    }

    public void setSpecialDesc(String specialDesc) {
        this.specialDesc = specialDesc;
    }

    public String getWightName() {
        return wightName;
    }

    public void setWightName(String wightName) {
        this.wightName = wightName;
    }

    public String getWightPrice() {
        return wightPrice;
    }

    public void setWightPrice(String wightPrice) {
        this.wightPrice = wightPrice;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        // The field is spelled DiscountPrice with a capital D, so the lowercase parameter does not
        // hide it and the assignment needs no this prefix. If the field is renamed to lowercase,
        // this line must use this., or the parameter would be assigned to itself.
        DiscountPrice = discountPrice;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTimePrice() {
        return timePrice;
    }

    public void setTimePrice(String timePrice) {
        this.timePrice = timePrice;
    }

    public String getSpecialName() {
        return specialName;
    }

    public void setSpecialName(String specialName) {
        this.specialName = specialName;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }
}
