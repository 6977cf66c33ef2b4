package com.alrovia.lettuce.fragment;

import android.webkit.WebView;

import okhttp3.Request;
import com.base.library.http.LoadingHost;
import com.base.library.http.StringCallback;
import com.alrovia.lettuce.R;

class WebQuestionLoadCallback extends StringCallback {
	final WebQuestionFragment fragment;

	WebQuestionLoadCallback(WebQuestionFragment fragment, LoadingHost callback) {
		super(callback);
		this.fragment = fragment;
	}

	/**
	 * The WebView is looked up only when the reply arrives, so rootView must be set first.
	 * With a null base URL, relative links in the HTML do not resolve.
	 */
	public void loadQuestionHtml(final String response) {
		fragment.webView = (WebView) fragment.rootView.findViewById(R.id.web_question);
		fragment.webView.getSettings().setJavaScriptEnabled(true);
		fragment.webView.loadDataWithBaseURL(null, response, "text/html", "utf-8",
				null);
		fragment. webView.setWebViewClient(new WebQuestionClient (this));
	}

	@Override
	public void onResponse(Object response) {
		loadQuestionHtml((String) response);
	}

	@Override
	public void onResponseError(Request request, Exception exception) {
	}
}
