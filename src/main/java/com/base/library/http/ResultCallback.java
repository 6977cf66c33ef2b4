package com.base.library.http;

import java.lang.reflect.Type;

import okhttp3.Request;

/**
 * Callback of one request. CallbackDispatcher calls it on the main thread: onBefore, then
 * onResponse or onNetworkError, then onAfter.
 */
public abstract class ResultCallback<T> {
    /**
     * The bean the reply is parsed into (set by ApiClient); null hands on the body as String.
     */
    public Type type;
    /**
     * The request as "url?form", kept for the retry of the error view.
     */
    public String key;

    public void onBefore(Request request) {
    }

    public void onAfter() {
    }

    /**
     * The request or the parsing of its reply failed.
     */
    public void onNetworkError(Request request, Exception e) {
        onError(request, e);
    }

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
