/*
 * WebViewClient that keeps the callback that installed it and overrides nothing, so WebViewClient
 * defaults apply.
 */
package com.alrovia.lettuce.fragment;

import android.webkit.WebViewClient;

class TaskQuestionClient extends WebViewClient {
    final TaskQuestionCallback owner;

    TaskQuestionClient(TaskQuestionCallback callback) {
        owner = callback;
    }

}
