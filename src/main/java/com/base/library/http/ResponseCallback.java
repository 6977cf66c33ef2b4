package com.base.library.http;

import okhttp3.Request;

/**
 * Shows the host's loading view while the request runs; the subclass takes onResponse and onError.
 */
public abstract class ResponseCallback extends ResultCallback<Object> {
    protected final LoadingHost host;

    public ResponseCallback(LoadingHost host) {
        this.host = host;
    }

    @Override
    public void onBefore(Request request) {
        host.onLoadStart();
    }

    @Override
    public void onAfter() {
        host.onLoadFinish();
    }
}
