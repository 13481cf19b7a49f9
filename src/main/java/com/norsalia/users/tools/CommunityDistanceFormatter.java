package com.norsalia.users.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The distance of a community from the user, for its list row.
 */
public class CommunityDistanceFormatter {

    private CommunityDistanceFormatter() {
    }

    /**
     * A distance in metres as "850m" below 1 km and "1.2km" from 1 km on (one decimal place,
     * half up). A text that is not a number (the server's own "1.2km") is shown as it is; an
     * empty one gives "".
     */
    public static String formatMeters(String distance) {
        if (distance == null) {
            return "";
        }
        String value = distance.trim();
        if (value.length() == 0) {
            return "";
        }
        double meters;
        try {
            meters = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return value;
        }
        // A negative distance gives "", as an empty one does.
        if (meters < 0) {
            return "";
        }
        // Rounding comes first, so 999.6 m rounds to 1000 and shows as "1.0km" rather than
        // "1000m".
        long roundedMeters = Math.round(meters);
        if (roundedMeters < 1000) {
            return roundedMeters + "m";
        }
        // Through Double.toString, 1250 m is exactly 1.25 and rounds half up to "1.3km".
        return new BigDecimal(Double.toString(meters / 1000d)).setScale(1, RoundingMode.HALF_UP).toPlainString() + "km";
    }
}
