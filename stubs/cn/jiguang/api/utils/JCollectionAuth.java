// Stand-in for the JiGuang core SDK (not served; push needs the maker's servers): called members only, written from the app's callers.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private JCollectionAuth() {
    }

    /** Consent to data collection; the stand-in collects nothing either way. */
    public static void setAuth(Context context, boolean auth) {
    }
}
