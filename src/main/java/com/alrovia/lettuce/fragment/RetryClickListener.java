package com.alrovia.lettuce.fragment;

import android.view.View;

import com.base.library.http.CallbackDispatcher;
import com.base.library.http.ResultCallback;

/**
 * Error-view click handler that reissues the request with the stored key and callback; with a
 * null callback the click does nothing.
 */
class RetryClickListener implements View.OnClickListener {
    final BaseFragment fragment;
    final ResultCallback callback;
    final String key;

    RetryClickListener(BaseFragment fragment, ResultCallback callback, String key) {
        this.fragment = fragment;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            CallbackDispatcher.request(key, callback);
        }
    }
}
