/*
 * Retry handler for the error view: a tap sends the request named by key again through
 * CallbackDispatcher, with the original callback.
 */
package com.alrovia.lettuce.activity;

import android.view.View;

import com.base.library.http.CallbackDispatcher;
import com.base.library.http.ResultCallback;

/**
 * 错误界面点击后重试操作的监听器
 */
class RetryClickListener implements View.OnClickListener {
    final ProfileActivity activity;
    final ResultCallback callback;
    final String key;

    RetryClickListener(ProfileActivity profileActivity, ResultCallback resultCallback, String key) {
        activity = profileActivity;
        callback = resultCallback;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        //原页面的加载数据方式重试
        if (callback != null) {
            // With a null callback a tap does nothing; otherwise the same key and callback go back
            // to the dispatcher.
            CallbackDispatcher.request(key, callback);
        }
    }
}
