package com.alrovia.lettuce.fragment;

import android.webkit.WebViewClient;

/**
 * Keeps default WebViewClient behaviour, so links open inside this WebView.
 */
class QuestionWebClient0 extends WebViewClient {
    final QuestionWebCallback0 owner;

    QuestionWebClient0(QuestionWebCallback0 callback) {
        owner = callback;
    }

}
