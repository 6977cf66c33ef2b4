/*
 * Passes WebView page events to the ad detail activity. A finished page or either kind of error
 * hides the loading indicator. The integer-code error overload also shows an error view, and that
 * view's retry button reloads the ad URL through AdDetailRetryListener.
 */
package com.alrovia.lettuce.activity.money;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.library.util.Logger;

class AdDetailWebClient extends WebViewClient
{
  final AdDetailActivity activity;

  AdDetailWebClient(AdDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
    // Logs each finished URL under the tag onPageFinished.
    Log.d("onPageFinished", url);
    activity.hideLoading();
  }
  
  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    super.onPageStarted(view, url, favicon);
    activity.isSoftInputActive();
  }
  
  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
  {
    // This overload hides loading and logs, but shows no retry view.
    super.onReceivedError(view, request, error);
    activity.hideLoading();
    Logger.error("onReceivedError");
  }
  
  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    activity.hideLoading();
    // Only this overload shows the retry view; the request-based overload above reaches it for
    // the main frame.
    activity.showErrorView(new AdDetailRetryListener(this));
    // A new retry listener, bound to this client, is made for each error.
    Logger.error("onReceivedError");
  }
}
