package com.alrovia.lettuce.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download started by the share page on to the app that views its URL.
 */
class ShareDownloadListener implements DownloadListener {

	final ShareActivity activity;

	ShareDownloadListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
