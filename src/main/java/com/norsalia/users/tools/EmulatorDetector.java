/*
 * Reports whether the app seems to run in an emulator by lowercasing build strings and matching
 * them against fixed prefixes and substrings; any one match returns true.
 */
package com.norsalia.users.tools;

import android.os.Build;

import java.util.Locale;

public final class EmulatorDetector {
    private EmulatorDetector() {
    }

    public static boolean isEmulator() {
        String fingerprint = lower(Build.FINGERPRINT);
        String model = lower(TUIBuild.getModel());
        String manufacturer = lower(TUIBuild.getManufacturer());
        String brand = lower(TUIBuild.getBrand());
        String device = lower(Build.DEVICE);
        String product = lower(Build.PRODUCT);
        String hardware = lower(Build.HARDWARE);
        // Only brand and device must both start with "generic"; every other test stands alone, so
        // hardware "ranchu" alone returns true.
        return fingerprint.startsWith("generic")
                || fingerprint.contains("emulator")
                || model.contains("google_sdk")
                || model.contains("emulator")
                || model.contains("android sdk built for")
                || manufacturer.contains("genymotion")
                || (brand.startsWith("generic") && device.startsWith("generic"))
                || product.contains("sdk_gphone")
                || product.contains("google_sdk")
                || product.contains("simulator")
                || hardware.contains("goldfish")
                || hardware.contains("ranchu")
                || hardware.contains("vbox86");
    }

    /**
     * Null becomes an empty string so the tests return false instead of throwing; Locale.US keeps
     * case folding independent of the device language.
     */
    private static String lower(String value) {
        return value == null ? "" : value.toLowerCase(Locale.US);
    }
}
