/*
 * Shows the page named by the launching intent's "url" extra in a WebView titled 分享. Downloads
 * started from that page go to a ShareDownloadListener built on this activity.
 */
package com.alrovia.lettuce.activity.home;

import android.os.Bundle;
import android.webkit.WebView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;

public class ShareActivity extends BaseActivity {

	private WebView webView;

	@Override
	protected String getTitleText() {
		return "分享";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share);

		webView = (WebView) findViewById(R.id.share_wv);
		String url = getIntent().getStringExtra("url");
		webView.setDownloadListener(new ShareDownloadListener(this));
		webView.loadUrl(url);
	}
}
