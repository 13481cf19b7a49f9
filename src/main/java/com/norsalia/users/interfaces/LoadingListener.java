package com.norsalia.users.interfaces;

import com.norsalia.users.R;
import com.norsalia.users.base.BaseActivity;

/**
 * A listener for a request the screen waits on: its loading shows until the answer, a failure
 * shows the server's message and a broken connection the bad-network text.
 */
public abstract class LoadingListener implements OkHttpListener {
    /**
     * Held for the whole request, so the screen's loading and toasts reach it.
     */
    private final BaseActivity activity;

    public LoadingListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void start() {
        activity.showLoading();
    }

    @Override
    public void fail(String code, String msg) {
        // Shows msg as given, the server's resultdesc.
        activity.toast(msg);
    }

    @Override
    public void connectFail(String msg) {
        // msg is ignored; the app's own bad-network text shows instead.
        activity.toast(R.string.bad_network);
    }

    @Override
    public void end() {
        activity.hideLoading();
    }

    /**
     * Does nothing here; end still hides the loading.
     */
    @Override
    public void logout() {
    }
}
