/*
 * Callback for the guide question request. It is tied to one GuideQuestionFragment and hands the
 * given LoadingHost to LoadingCallback, and a successful String result is rendered into the
 * fragment's WebView.
 */
package com.alrovia.lettuce.fragment;

import android.webkit.WebView;

import okhttp3.Request;
import com.base.library.http.LoadingHost;
import com.base.library.http.LoadingCallback;
import com.alrovia.lettuce.R;

/**
 * Fills GuideQuestionFragment's WebView with the HTML returned for question type "0".
 */
class GuideQuestionCallback extends LoadingCallback {

    final GuideQuestionFragment fragment;
    GuideQuestionCallback(GuideQuestionFragment fragment, LoadingHost ui) {
        super(ui);
        this.fragment = fragment;
    }
    @Override
    public void onFailure(Request request, Exception exception) {

    }

    /**
     * Finds the WebView in rootView on each call and stores it on the fragment. It then enables
     * JavaScript and loads the HTML as utf-8 with no base URL before installing
     * GuideQuestionClient.
     */
    public void onQuestionLoaded(String html) {
        fragment.webView = (WebView) fragment.rootView.findViewById(R.id.web_question);
        fragment.webView.getSettings().setJavaScriptEnabled(true);
        fragment.webView.loadDataWithBaseURL(null, html,"text/html", "utf-8", null);
        fragment.webView.setWebViewClient(new GuideQuestionClient(this));
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be the HTML String; any other type throws a ClassCastException.
        onQuestionLoaded((String) result);
    }
}
