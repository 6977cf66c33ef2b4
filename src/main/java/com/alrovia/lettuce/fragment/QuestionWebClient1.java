package com.alrovia.lettuce.fragment;

import android.webkit.WebViewClient;

/**
 * Keeps default WebViewClient behaviour, so links open inside this WebView.
 */
class QuestionWebClient1 extends WebViewClient {
    final QuestionWebCallback1 owner;

    QuestionWebClient1(QuestionWebCallback1 callback) {
        owner = callback;
    }

}
