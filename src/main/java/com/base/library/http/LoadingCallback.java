package com.base.library.http;

import okhttp3.Request;

/**
 * Drives the whole host: loading view, content on success, error view with retry on failure.
 */
public abstract class LoadingCallback extends ResponseCallback {

    public LoadingCallback(LoadingHost host) {
        super(host);
    }

    @Override
    public void onError(Request request, Exception e) {
        host.onLoadError(key, this);
        onFailure(request, e);
    }

    @Override
    public void onResponse(Object response) {
        host.onLoadSuccess();
        onSuccess(response);
    }

    public abstract void onSuccess(Object response);

    public abstract void onFailure(Request request, Exception e);
}
