/*
 * Reports three shop status flags together: closed, in business and pre-delivery open. The full
 * constructor sets all three, and only the closed flag can change afterwards.
 */
package com.norsalia.users.event;

public class OnGetShopInfoEvent {

    private boolean isShopClosed;
    private boolean isInBusiness;
    private boolean isOpenPreDelivery;

    /**
     * The no-arg form leaves all three flags false, the Java default for boolean fields.
     */
    public OnGetShopInfoEvent(){}

    public OnGetShopInfoEvent(boolean isShopClosed, boolean isInBusiness, boolean isOpenPreDelivery){
        this.isShopClosed = isShopClosed;
        this.isInBusiness = isInBusiness;
        this.isOpenPreDelivery = isOpenPreDelivery;
    }

    public boolean isInBusiness() {
        return isInBusiness;
    }

    public boolean isOpenPreDelivery() {
        return isOpenPreDelivery;
    }

    public boolean isShopClosed() {
        return isShopClosed;
    }

    /**
     * This is the only setter, so the other two flags keep their constructor values.
     */
    public void setShopClosed(boolean shopClosed) {
        isShopClosed = shopClosed;
    }
}
