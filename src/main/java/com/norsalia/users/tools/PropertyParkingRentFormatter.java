/*
 * Formats parking rent text: one unit character for rent type "2", another for any other type, and
 * a currency sign before the price.
 */
package com.norsalia.users.tools;

/** 统一物业车位租金展示格式，保留后台返回的金额文本。 */
public final class PropertyParkingRentFormatter {

    private PropertyParkingRentFormatter() {
    }

    public static String durationUnit(String rentType) {
        return "2".equals(rentType) ? "\u5e74" : "\u6708";
    }

    public static String price(String rawPrice, String rentType) {
        return "\u00a5" + rawPrice;
    }
}
