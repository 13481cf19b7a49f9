package com.norsalia.users.interfaces;

/**
 * Answer of a call made through OkHttpUtils with a listener. Every method runs on the main thread:
 * start() before the request goes out, then exactly one of success, fail, logout or connectFail,
 * then end().
 */
public interface OkHttpListener {

    /**
     * Runs before the request goes out; anything shown here belongs undone in end, which follows
     * every outcome.
     */
    void start();

    /**
     * The reply's resultcode was "0"; the whole reply body is handed over for the caller to parse.
     */
    void success(String body);

    /**
     * The reply carried another resultcode; msg is the reply's resultdesc.
     */
    void fail(String code, String msg);

    /**
     * No usable reply (no connection, an HTTP error or a body that is not a reply); msg is the
     * app's network-error message.
     */
    void connectFail(String msg);

    /**
     * The server answered that the user's key is no longer valid; the app state is already logged
     * out when this runs.
     */
    void logout();

    /**
     * Runs after whichever outcome came, so cleanup placed here always happens.
     */
    void end();
}
