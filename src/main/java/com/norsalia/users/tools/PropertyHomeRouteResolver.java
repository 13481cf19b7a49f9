/*
 * Maps home-page item data to routing and layout choices. routeKey turns a linkId into a named
 * destination key, and cardType picks one of the TYPE_ constants for rendering. Both compare exact
 * strings, so an id with surrounding spaces falls through to the default: "" for routeKey and
 * TYPE_CARD for cardType.
 */
package com.norsalia.users.tools;

public final class PropertyHomeRouteResolver {

    public static final int TYPE_BANNER = 0;
    public static final int TYPE_FEATURE = 1;
    public static final int TYPE_SHORTCUT = 2;
    public static final int TYPE_ACTION = 3;
    public static final int TYPE_WIDE_FEATURE = 4;
    public static final int TYPE_CARD = 5;
    public static final int TYPE_FULL_CARD = 6;

    private PropertyHomeRouteResolver() {
    }

    /**
     * The null check is needed because a switch on a null String throws NullPointerException.
     * Several ids share a destination (21 and 72; 60, 22, 62 and 141), and unlisted ids yield "".
     */
    public static String routeKey(String linkId) {
        if (linkId == null) {
            return "";
        }
        switch (linkId) {
            case "120":
                return "property_fee";
            case "21":
            case "72":
                return "second_hand";
            case "60":
            case "22":
            case "62":
            case "141":
                return "house_rent_sale";
            case "7":
                return "errand_service";
            case "121":
                return "repair_report";
            case "122":
                return "complaint_suggestion";
            case "123":
                return "community_vote";
            case "124":
                return "housekeeping";
            case "125":
                return "simple_meal";
            case "126":
                return "pickup_express";
            case "127":
                return "travel_discount";
            case "128":
                return "home_care";
            case "129":
                return "policy_notice";
            case "130":
                return "business_union";
            case "131":
                return "parking_rent";
            case "132":
                return "service_window";
            case "133":
                return "water_order";
            case "134":
                return "red_white";
            case "135":
                return "job_recruit";
            case "136":
                return "property_activity";
            case "137":
                return "neighbor_help";
            case "138":
                return "elder_register";
            case "139":
                return "cash_sign";
            default:
                return "";
        }
    }

    /**
     * workspaceType takes precedence: an item in workspace "1", "7" or "14" gets its type from the
     * workspace alone. Otherwise the linkId decides; for example, "126" gives TYPE_WIDE_FEATURE
     * and any unlisted id gives TYPE_CARD.
     */
    public static int cardType(String workspaceType, String linkId) {
        if ("1".equals(workspaceType)) {
            return TYPE_BANNER;
        }
        if ("7".equals(workspaceType)) {
            return TYPE_SHORTCUT;
        }
        if ("14".equals(workspaceType)) {
            return TYPE_CARD;
        }
        if ("120".equals(linkId) || "121".equals(linkId)) {
            return TYPE_FEATURE;
        }
        if ("137".equals(linkId) || "125".equals(linkId) || "7".equals(linkId)) {
            return TYPE_ACTION;
        }
        if ("139".equals(linkId) || "126".equals(linkId)) {
            return TYPE_WIDE_FEATURE;
        }
        if ("133".equals(linkId)) {
            return TYPE_FULL_CARD;
        }
        return TYPE_CARD;
    }
}
