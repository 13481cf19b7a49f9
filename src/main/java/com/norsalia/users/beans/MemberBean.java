package com.norsalia.users.beans;

/**
 * One membership period offered for sale (type "1" is the first-time price); check marks the
 * chosen one.
 */
public class MemberBean {

    /**
     * Compare as text, as in "1".equals(type): == on strings tests identity, and the equals call
     * on the literal returns false for null instead of throwing.
     */
    private String type;
    private String value;
    private String discountPrice;
    /**
     * Starts false, so an offer stays unchosen until setCheck(true).
     */
    private boolean check;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
