/*
 * WebViewClient that keeps the callback that installed it and overrides nothing, so WebViewClient
 * defaults apply.
 */
package com.alrovia.lettuce.fragment;

import android.webkit.WebViewClient;

class GuideQuestionClient extends WebViewClient {
    final GuideQuestionCallback owner;

    GuideQuestionClient(GuideQuestionCallback callback) {
        owner = callback;
    }

}
