// Stand-in for JPush (not served; push needs the maker's servers, so no message ever comes): called members only, written from the app's callers.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The SDK's wake-up result receiver; nothing wakes the app here. */
public class WakedResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
