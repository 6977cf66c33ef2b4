package com.alrovia.lettuce.fragment;

import android.webkit.WebView;

import okhttp3.Request;
import com.base.library.http.LoadingHost;
import com.base.library.http.LoadingCallback;
import com.alrovia.lettuce.R;

/**
 * Fills QuestionWebFragment1's WebView with the HTML returned for question type "1".
 */
class QuestionWebCallback1 extends LoadingCallback {

    final QuestionWebFragment1 fragment;
    QuestionWebCallback1(QuestionWebFragment1 fragment, LoadingHost ui) {
        super(ui);
        this.fragment = fragment;
    }
    @Override
    public void onFailure(Request request, Exception exception) {

    }

    public void onQuestionLoaded(String html) {
        // Looked up at load time, so rootView must already be set by onCreateView.
        fragment.webView = (WebView) fragment.rootView.findViewById(R.id.web_question);
        // JavaScript is enabled before loading so the page's scripts run.
        fragment.webView.getSettings().setJavaScriptEnabled(true);
        fragment.webView.loadDataWithBaseURL(null, html,"text/html", "utf-8", null);
        fragment.webView.setWebViewClient(new QuestionWebClient1(this));
    }

    @Override
    public void onSuccess(Object result) {
        onQuestionLoaded((String) result);
    }
}
