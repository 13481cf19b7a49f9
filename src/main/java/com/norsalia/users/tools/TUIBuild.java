package com.norsalia.users.tools;

import android.os.Build;

/**
 * The device's build identity, read from android.os.Build ("" where the system gives none).
 */
public class TUIBuild {

    private TUIBuild() {
    }

    /**
     * The null checks let callers use the text without checking it themselves.
     */
    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    public static String getBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }
}
