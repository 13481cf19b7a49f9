/*
 * Picks the label in order: a fixed label when not selected, then a nonblank custom title, then
 * the verification result.
 */
package com.norsalia.users.tools;

/**
 * Formats the community identity label.
 */
public final class HomeCommunityIdentityFormatter {
    private HomeCommunityIdentityFormatter() {
    }

    public static String format(boolean businessSelection, String businessType, String businessStatus) {
        return format(businessSelection, businessType, businessStatus, "");
    }

    public static String format(boolean businessSelection, String businessType, String businessStatus,
                                String identityLabelTitle) {
        if (!businessSelection) {
            return "\u672a\u8ba4\u8bc1";
        }

        // A title of only spaces falls through; otherwise the trimmed title wins even when
        // unverified.
        if (identityLabelTitle != null && identityLabelTitle.trim().length() > 0) {
            return identityLabelTitle.trim();
        }

        return isVerified(businessSelection, businessType, businessStatus) ? "\u4e1a\u4e3b" : "\u672a\u8ba4\u8bc1";
    }

    /**
     * True when selected and the type is "2" or the status equals one of two fixed strings; a null
     * type or status just fails its comparison.
     */
    public static boolean isVerified(boolean businessSelection, String businessType, String businessStatus) {
        if (!businessSelection) {
            return false;
        }

        return "2".equals(businessType)
                || "\u5df2\u8ba4\u8bc1".equals(businessStatus)
                || "\u8ba4\u8bc1\u901a\u8fc7".equals(businessStatus);
    }
}
