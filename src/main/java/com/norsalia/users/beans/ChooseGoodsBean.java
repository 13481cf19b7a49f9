package com.norsalia.users.beans;

/**
 * A kind of goods an errand can carry; price is the extra fee for special goods ("0" or empty
 * when none). check marks the kind the user picked.
 */
public class ChooseGoodsBean {

    private String name;
    /**
     * This is text, so treat both "0" and empty as no extra fee before parsing; an empty string
     * throws when parsed as a number.
     */
    private String price;
    /**
     * false until set, so a fresh list has no kind picked.
     */
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
