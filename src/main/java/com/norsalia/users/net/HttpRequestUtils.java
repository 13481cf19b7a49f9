/*
 * Wraps OkHttpUtils so a caller gets typed results instead of raw bodies. post and postWithObject
 * announce onStart, send through the shared OkHttpUtils instance, and let a Reply read the body on
 * the OkHttp thread. Reply sorts the outcome into failure, refusal or success by resultcode and
 * converts "result" to the type found on the callback's class. It then posts the outcome and onEnd
 * together to the main thread. Body parsing, logout clearing and the error message come from the
 * same OkHttpUtils helpers its listeners use, so both paths treat replies alike.
 */
package com.norsalia.users.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.beans.ResultBean;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Calls made through OkHttpUtils whose reply is parsed for the caller: the callback names the
 * type T it wants, and gets the reply's "result" as T (or the whole reply, when T is a
 * ResultBean). All callback methods run on the main thread: onStart, then one of onSuccess,
 * onFail (resultcode not "0", with resultdesc) or onError (no usable reply, with the app's
 * network-error message), then onEnd.
 */
public class HttpRequestUtils {

    /**
     * Double-checked locking. volatile makes a fully built instance visible to threads that skip
     * the lock.
     */
    private static volatile HttpRequestUtils instance;

    private HttpRequestUtils() {
    }

    public static HttpRequestUtils getInstance() {
        if (instance == null) {
            synchronized (HttpRequestUtils.class) {
                if (instance == null) {
                    instance = new HttpRequestUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Posts the params as texts (see OkHttpUtils.doPost).
     */
    public <T> void post(String url, String module, String method, Map<String, ?> params, HttpCallback<T> callback) {
        // onStart is queued before the request, and outcomes go through the same main-thread
        // Handler, so onStart comes before the outcome.
        start(callback);
        OkHttpUtils.getInstance().doPost(url, module, method, params, new Reply<>(callback));
    }

    /**
     * Posts the params as a JSON object (see OkHttpUtils.doPostWithObject).
     */
    public <T> void postWithObject(String url, String module, String method, Map<String, ?> params, HttpCallback<T> callback) {
        start(callback);
        OkHttpUtils.getInstance().doPostWithObject(url, module, method, params, new Reply<>(callback));
    }

    private static void start(final HttpCallback<?> callback) {
        OkHttpUtils.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
    }

    public interface HttpCallback<T> {

        void onStart();

        void onSuccess(T data);

        void onFail(String code, String msg);

        void onError(String msg);

        void onEnd();
    }

    /**
     * Parses the reply on the OkHttp thread and hands the outcome to the callback on the main
     * thread.
     */
    private static class Reply<T> implements Callback {

        private final HttpCallback<T> callback;

        Reply(HttpCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // A connection failure or timeout gives onError, then onEnd.
            error();
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            String body = null;
            ResponseBody responseBody = response.body();
            try {
                // A non-2xx status or a missing body leaves body null, which parseReply turns into
                // onError.
                if (response.isSuccessful() && responseBody != null) {
                    body = responseBody.string();
                }
            } catch (IOException e) {
                // A reply cut off while its body is read is no more usable than no reply.
                error();
                return;
            } finally {
                // Closing in finally releases the connection whether or not the body was read.
                response.close();
            }
            JSONObject reply = OkHttpUtils.parseReply(body);
            if (reply == null) {
                error();
                return;
            }
            // A missing resultcode gives null, which is not SUCCESS_CODE, so the call ends in
            // onFail with a null code.
            final String code = reply.getString("resultcode");
            if (!OkHttpUtils.SUCCESS_CODE.equals(code)) {
                // The logout code clears the signed-in user on the OkHttp thread before the
                // callback hears onFail. This path has no separate logout callback.
                if (OkHttpUtils.LOGOUT_CODE.equals(code)) {
                    OkHttpUtils.loggedOut();
                }
                final String desc = reply.getString("resultdesc");
                finish(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(code, desc);
                    }
                });
                return;
            }
            final T data;
            try {
                // fastjson's conversion errors are RuntimeExceptions, so a "result" of the wrong
                // shape reaches onError and not onSuccess.
                data = parseData(body, reply);
            } catch (RuntimeException e) {
                // A reply whose result does not fit T is no more usable than no reply.
                error();
                return;
            }
            finish(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(data);
                }
            });
        }

        private T parseData(String body, JSONObject reply) {
            Type type = dataType();
            // Only the raw class decides the branch; fastjson converts to the full type with its
            // arguments. For HttpCallback<List<X>> the raw class is List, so "result" is read as a
            // list of X. For a ResultBean subclass the whole body is parsed, resultcode and
            // resultdesc included.
            Class<?> raw = type instanceof ParameterizedType
                    ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
            if (ResultBean.class.isAssignableFrom(raw)) {
                return JSON.parseObject(body, type);
            }
            return reply.getObject("result", type);
        }

        /**
         * The T that the callback's class names, or Object when it names none.
         */
        private Type dataType() {
            // Only the interfaces the callback's own class implements directly are searched. An
            // anonymous new HttpCallback<X>() { } is found, while a class that gets HttpCallback
            // through its superclass yields Object.
            for (Type type : callback.getClass().getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == HttpCallback.class) {
                    Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                    // A type variable or a wildcard as the argument is neither a Class nor a
                    // ParameterizedType over one, so it is passed over.
                    if (argument instanceof Class
                            || (argument instanceof ParameterizedType
                            && ((ParameterizedType) argument).getRawType() instanceof Class)) {
                        return argument;
                    }
                }
            }
            // When nothing matches, the result reaches onSuccess without being converted to any
            // app type.
            return Object.class;
        }

        private void error() {
            finish(new Runnable() {
                @Override
                public void run() {
                    callback.onError(OkHttpUtils.networkErrorMessage());
                }
            });
        }

        private void finish(final Runnable outcome) {
            OkHttpUtils.getInstance().runOnMain(new Runnable() {
                @Override
                public void run() {
                    try {
                        // onEnd runs in finally, so it follows the outcome even when onSuccess,
                        // onFail or onError throws.
                        outcome.run();
                    } finally {
                        callback.onEnd();
                    }
                }
            });
        }
    }
}
