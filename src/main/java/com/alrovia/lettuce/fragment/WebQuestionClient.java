/*
 * Default WebViewClient behavior, plus a stored reference to the WebQuestionLoadCallback that
 * created it.
 */
package com.alrovia.lettuce.fragment;

import android.webkit.WebViewClient;

class WebQuestionClient extends WebViewClient {
	WebQuestionClient(final WebQuestionLoadCallback callback) {
		this.owner = callback;
	}

	final WebQuestionLoadCallback owner;
}
