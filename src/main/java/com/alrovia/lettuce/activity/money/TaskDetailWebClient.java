/*
 * Passes WebView events to the task detail activity. A finished page or either kind of error hides
 * the loading indicator. The integer-code error overload also shows an error view, and that view's
 * retry button reloads the task URL.
 */
package com.alrovia.lettuce.activity.money;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.library.util.Logger;

class TaskDetailWebClient extends WebViewClient
{
  final TaskDetailActivity activity;
  TaskDetailWebClient(TaskDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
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
    // This overload only hides loading and logs; it shows no retry view.
    super.onReceivedError(view, request, error);
    activity.hideLoading();
    Logger.error("onReceivedError");
  }
  
  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    activity.hideLoading();
    // A new retry listener, bound to this client, is made for each error.
    activity.showErrorView(new TaskDetailRetryListener(this));
    Logger.error("onReceivedError");
  }
}
