/*
 * Enum of two constants, binding PLATFORM to "1" and SELF to "2".
 */
package com.norsalia.users.beans;

public enum DeliveryType {

    PLATFORM("1"),
    SELF("2")
    ;


    private String type;
    DeliveryType(String type) {
        this.type = type;
    }

}
