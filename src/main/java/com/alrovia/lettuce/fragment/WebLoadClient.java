/*
 * WebViewClient that keeps only a reference to the callback that installed it.
 */
package com.alrovia.lettuce.fragment;

import android.webkit.WebViewClient;

class WebLoadClient extends WebViewClient {
	WebLoadClient(final WebLoadCallback callback) {
		this.owner = callback;
	}

	final WebLoadCallback owner;
}
