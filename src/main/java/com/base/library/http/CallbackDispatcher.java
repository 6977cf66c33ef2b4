package com.base.library.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends requests on OkHttp's threads and hands the replies to their callbacks on the main thread.
 */
public class CallbackDispatcher {
    public static final OkHttpClient client = new OkHttpClient();
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded");
    private static final Gson gson = new Gson();

    /**
     * A POST of key, "url?form", with the form as its body.
     */
    public static Request build(String key) {
        int i = key.indexOf('?');
        return new Request.Builder().url(key.substring(0, i))
                .post(RequestBody.create(FORM, key.substring(i + 1))).build();
    }

    /**
     * Sends key, "url?form"; the error view's retry calls this again with the same callback.
     */
    public static void request(String key, final ResultCallback callback) {
        final Request request = build(key);
        callback.key = key;
        callback.onBefore(request);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(request, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    dispatch(response.body().string(), callback);
                } catch (IOException e) {
                    fail(request, e, callback);
                }
            }
        });
    }

    /**
     * Parses body into the callback's type and hands it on on the main thread.
     */
    public static void dispatch(final String body, final ResultCallback callback) {
        final Object result;
        try {
            result = callback.type == null ? body : gson.fromJson(body, callback.type);
        } catch (JsonParseException e) {
            fail(null, e, callback);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result);
                callback.onAfter();
            }
        });
    }

    private static void fail(final Request request, final Exception e, final ResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onNetworkError(request, e);
                callback.onAfter();
            }
        });
    }
}
