/*
 * Shows an ad page in a WebView inside the activity_task_detail layout that TaskDetailActivity
 * also uses, hiding that layout's task button and title area. initData sets up the WebView, reads
 * the URL from the "adInfo" string extra, loads and logs it, then attaches AdDetailWebClient.
 */
package com.alrovia.lettuce.activity.money;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.base.library.util.Logger;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;

@SuppressLint("SetJavaScriptEnabled")
public class AdDetailActivity extends BaseActivity {
    WebView webView;
    String adUrl;

    @Override
    protected String getTitleText() {
        return "详	情";
    }

    @Override
    protected void initData() {
        super.initData();
        webView = (WebView) findViewById(R.id.task_detail);
        // Settings are applied only when getSettings returns non-null, but the loadUrl below runs
        // either way.
        if (webView.getSettings() != null) {
            WebSettings settings = webView.getSettings();

            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setDefaultTextEncodingName("utf-8");
            webView.setSelected(true);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAllowFileAccess(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            settings.setNeedInitialFocus(false);
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(true);
            settings.setDefaultFontSize(14);
        }
        // The layout is shared with the task detail screen, so its download button and app header
        // are hidden here.
        findViewById(R.id.do_task).setVisibility(View.GONE);
        findViewById(R.id.detail_title_layout).setVisibility(View.GONE);

        // A missing "adInfo" extra gives null, which is passed straight to loadUrl and to the log
        // line.
        adUrl = getIntent().getStringExtra("adInfo");
        webView.loadUrl(adUrl);
        Logger.error("adUrl" + adUrl);
        webView.setWebViewClient(new AdDetailWebClient(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
