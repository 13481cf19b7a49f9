/*
 * Builds and sends every request the app makes to its server, turning a module, a method and a
 * params map into the posted envelope. textRequest and objectRequest assemble requests; both add
 * the stored user key, and both pass through target, which can redirect them. Replies go either
 * straight to a raw OkHttp Callback or through enqueue and deliver, which read, parse and sort
 * them for an OkHttpListener on the main thread. The ContactUtils user key is shared state: each
 * request reads it when built, and loggedOut clears it when the server rejects it.
 */
package com.norsalia.users.net;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.norsalia.users.R;
import com.norsalia.users.base.CommonApplication;
import com.norsalia.users.base.ContactUtils;
import com.norsalia.users.beans.JsonRequestBean;
import com.norsalia.users.interfaces.OkHttpListener;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The app's calls to its server. A call names an interface address (".../cmd/"), a module and a
 * method, and posts to the address a {@link JsonRequestBean} in JSON: the module as "modular", the
 * method as "requestname", and the params as "param", as texts for doPost, as they are for
 * doPostWithObject (for values that are lists or objects). Every call also carries the user's key
 * as "userKey" unless the caller set it.
 * <p>
 * The reply is a JSON object with "resultcode" ("0" on success) and "resultdesc" (the server's
 * message). A raw okhttp3.Callback gets the response as it is, on an OkHttp thread; an
 * OkHttpListener gets it sorted by resultcode, on the main thread.
 * <p>
 * When the system property {@value #SERVER_PROPERTY} names a server (for example
 * "http://127.0.0.1:8765"; unset on a phone), every call goes to that server instead of the host
 * in the URL, and every upload to {@code <server>/upload}.
 */
public class OkHttpUtils {

    /** System property naming a server that takes every call instead of the host in the URL. */
    public static final String SERVER_PROPERTY = "norsalia.server";

    /** resultcode of a call that succeeded. */
    static final String SUCCESS_CODE = "0";
    /** resultcode the server answers when the user's key is no longer valid. */
    static final String LOGOUT_CODE = "0001";

    /**
     * Envelopes are sent as UTF-8 JSON; uploads carry the file bytes with no specific type.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    private static volatile OkHttpUtils instance;

    /**
     * One client serves every call, so connections and threads are shared. Connects give up after
     * 15 seconds, reads and writes after 30.
     */
    private final OkHttpClient client;
    /**
     * Bound to the main looper, so whatever runOnMain posts runs on the UI thread in posting
     * order.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    public void doPost(String url, String module, String method, Map<String, ?> params, Callback callback) {
        // The Callback receives the Response on an OkHttp thread, with no parsing and no start or
        // end notice. OkHttp leaves closing the response to it.
        client.newCall(textRequest(url, module, method, params)).enqueue(callback);
    }

    public void doPost(String url, String module, String method, Map<String, ?> params, OkHttpListener listener) {
        enqueue(textRequest(url, module, method, params), listener);
    }

    public void doPostWithObject(String url, String module, String method, Map<String, ?> params, Callback callback) {
        client.newCall(objectRequest(url, module, method, params)).enqueue(callback);
    }

    public void doPostWithObject(String url, String module, String method, Map<String, ?> params, OkHttpListener listener) {
        enqueue(objectRequest(url, module, method, params), listener);
    }

    /**
     * The same call as doPost, made on the calling thread; the caller closes the response.
     */
    public Response doPostExcute(String url, String module, String method, Map<String, ?> params) throws IOException {
        // Blocks the calling thread until the reply arrives or a timeout passes, so it cannot be
        // used from the main thread.
        return client.newCall(textRequest(url, module, method, params)).execute();
    }

    /**
     * Uploads one file as the multipart part "file". The reply body is the address of the stored
     * file. A missing file reaches onFailure.
     */
    public void doFile(String uploadUrl, String localPath, Callback callback) {
        // A null path becomes an empty File. The file is read only when the body is written, which
        // is why a missing file shows up in onFailure and not as an exception here.
        File file = new File(localPath == null ? "" : localPath);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(FILE_TYPE, file))
                .build();
        // When the server property is set, the upload ignores uploadUrl entirely, unlike target,
        // which keeps the URL's path.
        String server = server();
        Request request = new Request.Builder()
                .url(server == null ? uploadUrl : server + "/upload")
                .post(body)
                .build();
        client.newCall(request).enqueue(callback);
    }

    private Request textRequest(String url, String module, String method, Map<String, ?> params) {
        // LinkedHashMap keeps the caller's order, with userKey last when withUserKey adds it.
        Map<String, String> texts = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : withUserKey(params).entrySet()) {
            // A null value is left out rather than sent as the text "null".
            if (entry.getKey() != null && entry.getValue() != null) {
                // Every value becomes its text: an Integer 2 is sent as "2", and a list is sent in
                // its toString form.
                texts.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        JsonRequestBean envelope = new JsonRequestBean(module, method);
        envelope.setParam(texts);
        return envelopeRequest(url, (JSONObject) JSON.toJSON(envelope));
    }

    private Request objectRequest(String url, String module, String method, Map<String, ?> params) {
        JSONObject envelope = (JSONObject) JSON.toJSON(new JsonRequestBean(module, method));
        // The envelope's own "param" is replaced by the map itself, so lists and nested objects
        // are serialized as JSON arrays and objects rather than as texts.
        envelope.put("param", withUserKey(params));
        return envelopeRequest(url, envelope);
    }

    private static Request envelopeRequest(String url, JSONObject envelope) {
        RequestBody body = RequestBody.create(JSON_TYPE, envelope.toJSONString());
        return new Request.Builder().url(target(url)).post(body).build();
    }

    private static Map<String, Object> withUserKey(Map<String, ?> params) {
        Map<String, Object> all = new LinkedHashMap<>();
        if (params != null) {
            all.putAll(params);
        }
        // A caller's own userKey is kept even when it maps to null. textRequest then drops that
        // null entry, so the call carries no userKey at all.
        if (!all.containsKey("userKey")) {
            // Read each time a request is built, so a key stored after login applies to the next
            // call, and loggedOut's "0" to every call after it.
            all.put("userKey", ContactUtils.USERKEY);
        }
        return all;
    }

    /** The address of a call: the URL, or its path on the server of {@value #SERVER_PROPERTY}. */
    private static String target(String url) {
        String server = server();
        return server == null ? url : server + HttpUrl.get(url).encodedPath();
    }

    /**
     * The server of {@value #SERVER_PROPERTY} without a trailing "/", or null when it is not set.
     */
    private static String server() {
        // Read on every call, so setting or clearing the property takes effect on the next
        // request.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return null;
        }
        server = server.trim();
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server;
    }

    private void enqueue(Request request, final OkHttpListener listener) {
        // start is announced before the request is queued. When called on the main thread it runs
        // inline, before the doPost method returns.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                listener.start();
            }
        });
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed connection is delivered as a null body and a null reply, which deliver
                // reports as connectFail.
                deliver(listener, null, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = null;
                ResponseBody responseBody = response.body();
                try {
                    // A non-2xx status leaves body null, so it too ends in connectFail rather than
                    // fail.
                    if (response.isSuccessful() && responseBody != null) {
                        body = responseBody.string();
                    }
                } catch (IOException e) {
                    // A body cut off while it is read is a failed connection.
                    body = null;
                } finally {
                    response.close();
                }
                // Parsing happens here, on the OkHttp thread, so the main thread only dispatches
                // the result.
                deliver(listener, body, parseReply(body));
            }
        });
    }

    /**
     * Hands the reply to the listener on the main thread; a null reply is a failed connection.
     */
    private void deliver(final OkHttpListener listener, final String body, final JSONObject reply) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                try {
                    if (reply == null) {
                        listener.connectFail(networkErrorMessage());
                        return;
                    }
                    // A missing resultcode is null and matches neither constant, so it reaches
                    // fail with a null code.
                    String code = reply.getString("resultcode");
                    if (SUCCESS_CODE.equals(code)) {
                        // success receives the raw body text, not the parsed object.
                        listener.success(body);
                    } else if (LOGOUT_CODE.equals(code)) {
                        // The user is cleared before the listener hears logout, so a listener that
                        // reads ContactUtils already sees the signed-out state.
                        loggedOut();
                        listener.logout();
                    } else {
                        listener.fail(code, reply.getString("resultdesc"));
                    }
                } finally {
                    // end always follows whichever of connectFail, success, logout or fail ran,
                    // even when that call threw.
                    listener.end();
                }
            }
        });
    }

    /**
     * The body as a JSON object, or null when it is missing or not a JSON object.
     */
    static JSONObject parseReply(String body) {
        if (body == null) {
            return null;
        }
        try {
            Object parsed = JSON.parse(body);
            // Valid JSON that is not an object, such as the array "[1]" or a bare string, counts
            // as no reply.
            return parsed instanceof JSONObject ? (JSONObject) parsed : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The server no longer knows the user's key: the app forgets the signed-in user, as the
     * settings screen does on logout.
     */
    static void loggedOut() {
        // The next request built after this carries "0" as its userKey.
        ContactUtils.USERKEY = "0";
        ContactUtils.baseUserInfoBean = null;
    }

    /**
     * The message the app shows when a call gets no usable reply.
     */
    static String networkErrorMessage() {
        CommonApplication application = CommonApplication.getInstance();
        // Without an application instance the message is an empty string rather than a crash.
        return application == null ? "" : application.getString(R.string.bad_network);
    }

    void runOnMain(Runnable runnable) {
        // On the main thread the runnable runs at once, so start and onStart happen before the
        // request method that triggered them returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
