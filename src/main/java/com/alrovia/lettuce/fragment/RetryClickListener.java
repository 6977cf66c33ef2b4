package com.alrovia.lettuce.fragment;

import android.view.View;

import com.base.library.http.CallbackDispatcher;
import com.base.library.http.ResultCallback;

/**
 * Error-view click handler that reissues the request with the stored message and callback; with a
 * null callback the click does nothing.
 */
class RetryClickListener implements View.OnClickListener {
    final BaseFragment fragment;
    final ResultCallback callback;
    final String message;

    RetryClickListener(BaseFragment fragment, ResultCallback callback, String message) {
        this.fragment = fragment;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            CallbackDispatcher.request(message, callback);
        }
    }
}
