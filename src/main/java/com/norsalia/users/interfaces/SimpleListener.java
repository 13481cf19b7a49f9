package com.norsalia.users.fragments;

import com.norsalia.users.interfaces.OkHttpListener;

/**
 * A listener that needs only the reply (HomeFragment, NewPersonalCenterFragment): the other
 * callbacks do nothing.
 */
abstract class SimpleListener implements OkHttpListener {
    @Override
    public void start() {
    }

    @Override
    public void fail(String code, String msg) {
    }

    @Override
    public void connectFail(String msg) {
    }

    @Override
    public void logout() {
    }

    @Override
    public void end() {
    }
}
