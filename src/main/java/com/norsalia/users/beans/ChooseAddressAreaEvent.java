/*
 * Event wrapping one AddressItemBean. The constructor stores it, and the setter can later replace
 * it with a different item.
 */
package com.norsalia.users.beans;

public class ChooseAddressAreaEvent {

    private AddressItemBean addressItemBean;

    public ChooseAddressAreaEvent(AddressItemBean addressItemBean) {
        this.addressItemBean = addressItemBean;
    }

    public AddressItemBean getAddressItemBean() {
        return addressItemBean;
    }

    public void setAddressItemBean(AddressItemBean addressItemBean) {
        this.addressItemBean = addressItemBean;
    }
}
