package com.norsalia.users.interfaces;

/**
 * A listener that needs only the reply: the other callbacks do nothing.
 */
public abstract class SimpleListener implements OkHttpListener {
    /**
     * Subclasses write only success; override the others to react to start, failures, logout or
     * end.
     */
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
