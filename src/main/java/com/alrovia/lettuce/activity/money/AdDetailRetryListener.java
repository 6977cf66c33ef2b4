/*
 * Retry click handler for the ad web page: it restores the content view and reloads the activity's
 * ad URL in its WebView.
 */
package com.alrovia.lettuce.activity.money;

import android.view.View;

class AdDetailRetryListener implements View.OnClickListener
{
  final AdDetailWebClient webClient;

  AdDetailRetryListener(AdDetailWebClient webClient)
  {
    this.webClient = webClient;
  }

  @Override
  public void onClick(View v)
  {
    webClient.activity.showContent();
    webClient.activity.webView.loadUrl(webClient.activity.adUrl);
  }
}
