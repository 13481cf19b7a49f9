/*
 * Maps community authentication codes to Chinese display labels: status "2" is certified, "1"
 * pending and anything else, null included, uncertified. badgeLabel shows the identity label
 * (owner, family member or tenant for "1" to "3") once certified, the certified label when that
 * identity is unknown, and the status label otherwise.
 */
package com.norsalia.users.tools;

public final class PropertyCommunityAuthFormatter {
    private PropertyCommunityAuthFormatter() {
    }

    public static boolean isCertified(final String authStatus) {
        return "2".equals(authStatus);
    }

    public static String statusLabel(final String authStatus) {
        if ("2".equals(authStatus)) return "已认证";
        if ("1".equals(authStatus)) return "待认证";
        return "未认证";
    }

    public static String identityLabel(final String identityType) {
        if ("1".equals(identityType)) return "业主";
        if ("2".equals(identityType)) return "家属";
        if ("3".equals(identityType)) return "租户";
        return "";
    }

    public static String badgeLabel(final String authStatus, final String identityType) {
        if (isCertified(authStatus)) {
            final String label = identityLabel(identityType);
            return label.length() == 0 ? "已认证" : label;
        }
        return statusLabel(authStatus);
    }
}
