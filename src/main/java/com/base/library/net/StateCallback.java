/*
 * Keeps the host's loading-view start from ResponseCallback but routes the end and failures
 * through overridable hooks.
 */
package com.base.library.net;

import com.base.library.http.LoadingHost;
import com.base.library.http.ResponseCallback;

import okhttp3.Request;

/**
 * A failed request reaches onNetworkError and then onRequestFailed; onFinish ends every request.
 */
public abstract class StateCallback extends ResponseCallback {

    public StateCallback(LoadingHost host) {
        super(host);
    }

    @Override
    public void onAfter() {
        onFinish();
    }

    /**
     * An override that skips super leaves the host's loading view unfinished.
     */
    public void onFinish() {
        host.onLoadFinish();
    }

    @Override
    public void onNetworkError(Request request, Exception e) {
        // The exception is dropped here, and onError is not called.
        onRequestFailed(request);
    }

    public void onRequestFailed(Request request) {
    }
}
