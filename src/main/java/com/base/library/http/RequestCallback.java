/*
 * A ResponseCallback that passes errors only to onFailure; unlike LoadingCallback, it never shows
 * the host's error view.
 */
package com.base.library.http;

import okhttp3.Request;

public abstract class RequestCallback extends ResponseCallback {

    public RequestCallback(LoadingHost host) {
        super(host);
    }

    @Override
    public void onError(Request request, Exception e) {
        onFailure(request, e);
    }

    public abstract void onFailure(Request request, Exception e);
}
