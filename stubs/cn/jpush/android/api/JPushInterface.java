// Stand-in for JPush (not served; push needs the maker's servers, so no message ever comes): called members only, written from the app's callers.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private JPushInterface() {
    }

    /** No push server: the alias goes nowhere and no operator result follows. */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    /** The stand-in never posts a notification, so there is none to clear. */
    public static void clearAllNotifications(Context context) {
    }
}
