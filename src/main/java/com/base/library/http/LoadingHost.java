package com.base.library.http;

/**
 * The screen a request belongs to (ProfileActivity, BaseFragment): loading, content and error
 * views.
 */
public interface LoadingHost {
    void onLoadStart();

    void onLoadSuccess();

    void onLoadFinish();

    /**
     * Shows the error view; its click sends key again with callback.
     */
    void onLoadError(String key, ResultCallback callback);
}
