package com.norsalia.users.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.norsalia.users.base.BaseActivity;
import com.norsalia.users.tools.Tools;

/**
 * Listens for connectivity changes and tells the most recently created activity
 * (BaseActivity.event) the new network state: -1 none, 0 mobile, 1 wifi (Tools.getNetWorkState).
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only connectivity changes are passed on; any other action is ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            int netWorkState = Tools.getNetWorkState(context);
            // Before any activity has set event, the change is dropped, not kept for later.
            if (BaseActivity.event != null) {
                BaseActivity.event.onNetChange(netWorkState);
            }
        }
    }

    /**
     * Told of each change of the network state.
     */
    public interface NetEvent {
        void onNetChange(int netMobile);
    }
}
