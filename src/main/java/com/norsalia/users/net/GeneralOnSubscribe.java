package com.norsalia.users.net;

import com.norsalia.users.beans.GeneralResultBean;
import com.norsalia.users.exception.InterfaceFailException;
import com.norsalia.users.tools.JsonUtils;

import java.io.IOException;
import java.util.Map;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One call of OkHttpUtils.doPostExcute as an Observable source, made on the thread the caller
 * subscribes on. A reply with resultcode "0" is emitted with its result parsed as T, then the
 * stream completes. A reply with another resultcode ends in an InterfaceFailException (message:
 * resultdesc, error code: resultcode); no usable reply (no connection, an HTTP error, a body that
 * is not a reply) ends in an IOException.
 */
public class GeneralOnSubscribe<T> implements ObservableOnSubscribe<GeneralResultBean<T>> {

    private final String url;
    private final String module;
    private final String method;
    private final Map<String, ?> params;
    private final Class<T> clazz;

    public GeneralOnSubscribe(String url, String module, String method, Map<String, ?> params, Class<T> clazz) {
        this.url = url;
        this.module = module;
        this.method = method;
        this.params = params;
        this.clazz = clazz;
    }

    @Override
    public void subscribe(ObservableEmitter<GeneralResultBean<T>> emitter) throws Exception {
        // Runs on the subscribing thread and blocks it for the whole request.
        GeneralResultBean<T> reply;
        try {
            reply = call();
        } catch (IOException e) {
            // tryOnError leaves a disposed stream alone instead of sending the error to the global
            // error handler.
            emitter.tryOnError(e);
            return;
        }
        String code = reply.getResultcode();
        if (OkHttpUtils.SUCCESS_CODE.equals(code)) {
            emitter.onNext(reply);
            emitter.onComplete();
        } else {
            // The logout code clears the login state before the error reaches the subscriber.
            if (OkHttpUtils.LOGOUT_CODE.equals(code)) {
                OkHttpUtils.loggedOut();
            }
            emitter.tryOnError(new InterfaceFailException(code, reply.getResultdesc()));
        }
    }

    private GeneralResultBean<T> call() throws IOException {
        Response response = OkHttpUtils.getInstance().doPostExcute(url, module, method, params);
        String body;
        try {
            ResponseBody responseBody = response.body();
            // The body is read before the response is closed; close runs on every path, thrown
            // ones too.
            if (!response.isSuccessful() || responseBody == null) {
                throw new IOException("HTTP " + response.code() + " for " + module + "." + method);
            }
            body = responseBody.string();
        } finally {
            response.close();
        }
        // A body that is not a reply object counts as no usable reply, so it becomes an
        // IOException like a lost connection.
        if (OkHttpUtils.parseReply(body) == null) {
            throw new IOException("No reply object for " + module + "." + method);
        }
        try {
            return JsonUtils.parseGeneralResult(body, clazz);
        } catch (RuntimeException e) {
            throw new IOException("Reply of " + module + "." + method + " does not fit " + clazz.getName(), e);
        }
    }
}
