/*
 * Turns a raw identity string, possibly an array-style text, into one profile label, adding the
 * elder-account tag when flagged and falling back to the ordinary-user label when no identity
 * remains.
 */
package com.norsalia.users.tools;

import java.util.ArrayList;
import java.util.List;

/** 个人中心身份文案的格式化。 */
public final class PersonalIdentityFormatter {

    private PersonalIdentityFormatter() {}

    public static String format(String rawIdentity, boolean hasElderAccount) {
        List<String> identities = new ArrayList<>();
        // Brackets and quotes are removed before splitting on any run of the listed separators, so
        // ["租客","业主"] yields 租客 and 业主.
        String raw = rawIdentity == null
                ? "" : rawIdentity.replace("[", "").replace("]", "").replace("\"", "");
        for (String item : raw.split("[,，、;；|/·]+")) {
            addIdentity(identities, item);
        }

        String primary = selectPrimaryIdentity(identities);
        if (hasElderAccount) {
            if (primary.isEmpty() || "老人账号".equals(primary)) {
                return "老人账号";
            }
            return primary + "·老人账号";
        }
        return identities.isEmpty() ? "普通用户" : primary;
    }

    public static String format(String rawIdentity,
                                boolean hasElderAccount,
                                String identifyHouseId,
                                String communityId) {
        // The raw string is checked alone first; only when it gives the ordinary-user label is the
        // house and community checked for owner status.
        String identity = format(rawIdentity, false);
        if (!"普通用户".equals(identity)) {
            return format(rawIdentity, hasElderAccount);
        }
        if ("业主".equals(HomeCommunityIdentityFormatter.format(
                true, identifyHouseId, communityId))) {
            return format("业主", hasElderAccount);
        }
        return format(rawIdentity, hasElderAccount);
    }

    private static void addIdentity(List<String> identities, String value) {
        String item = value == null ? "" : value.trim();
        // Blank entries, the text null in any case, and duplicates are skipped, keeping first-seen
        // order.
        if (item.length() > 0
                && !"null".equalsIgnoreCase(item)
                && !identities.contains(item)) {
            identities.add(item);
        }
    }

    private static String selectPrimaryIdentity(List<String> identities) {
        // Owner wins outright, family member beats tenant, and either replaces an unrecognised
        // first entry; e.g. 租客,家属 gives 家属, and X,租客 gives 租客.
        String selected = identities.isEmpty() ? "" : identities.get(0);
        for (String identity : identities) {
            if ("业主".equals(identity)) {
                return identity;
            }
            if ("家属".equals(identity) && !"业主".equals(selected)) {
                selected = identity;
            } else if ("租客".equals(identity)
                    && !"业主".equals(selected)
                    && !"家属".equals(selected)) {
                selected = identity;
            }
        }
        return selected;
    }
}
