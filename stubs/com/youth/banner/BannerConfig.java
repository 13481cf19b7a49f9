// Stand-in for the youth Banner library 1.4.x (not served on Maven Central): called members only, written from the app's callers.
package com.youth.banner;

/** The values the app passes. */
public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
