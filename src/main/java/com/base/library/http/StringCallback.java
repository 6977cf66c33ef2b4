/*
 * A ResponseCallback that passes each error to onResponseError; loading start and finish still
 * come from ResponseCallback.
 */
package com.base.library.http;

import okhttp3.Request;

public abstract class StringCallback extends ResponseCallback {

    public StringCallback(LoadingHost host) {
        super(host);
    }

    @Override
    public void onError(Request request, Exception e) {
        onResponseError(request, e);
    }

    public abstract void onResponseError(Request request, Exception e);
}
