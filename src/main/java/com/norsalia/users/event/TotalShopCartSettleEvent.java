/*
 * Carries a cart list wrapper and a flag saying whether the cart can be settled. Either
 * constructor can build it, and setters can change both values later.
 */
package com.norsalia.users.event;

import com.norsalia.users.base.ShopCar;

public class TotalShopCartSettleEvent {
    private ShopCar.ShopCarListWrapper wrapper;
    private boolean couldBeSettled = false;

    /**
     * The no-arg form leaves the wrapper null and couldBeSettled false until the setters are
     * called.
     */
    public TotalShopCartSettleEvent(){}
    public TotalShopCartSettleEvent(ShopCar.ShopCarListWrapper wrapper, boolean couldBeSettled){
        this.wrapper = wrapper;
        this.couldBeSettled = couldBeSettled;
    }

    public ShopCar.ShopCarListWrapper getWrapper() {
        return wrapper;
    }

    public void setWrapper(ShopCar.ShopCarListWrapper wrapper) {
        this.wrapper = wrapper;
    }

    public boolean isCouldBeSettled() {
        return couldBeSettled;
    }

    public void setCouldBeSettled(boolean couldBeSettled) {
        this.couldBeSettled = couldBeSettled;
    }
}
