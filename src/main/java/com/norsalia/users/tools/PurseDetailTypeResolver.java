/*
 * Picks the label for a wallet entry: a known enum id wins, then the backend's name, then a fixed
 * default.
 */
package com.norsalia.users.tools;

import com.norsalia.users.beans.purses.enumBean.PurseDetailType;

public final class PurseDetailTypeResolver {

    private static final String DEFAULT_NAME = "钱包明细";

    private PurseDetailTypeResolver() {}

    public static String displayName(String typeId, String backendName) {
        for (PurseDetailType type : PurseDetailType.values()) {
            if (type.getId().equals(typeId)) return type.getName();
        }
        // A whitespace-only backend name counts as blank, but a usable one is returned untrimmed.
        return backendName == null || backendName.trim().isEmpty() ? DEFAULT_NAME : backendName;
    }
}
