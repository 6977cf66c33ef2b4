/*
 * Retry click handler for the task page: it shows the content view again and reloads the task
 * bean's android_url in the WebView.
 */
package com.alrovia.lettuce.activity.money;

import android.view.View;

class TaskDetailRetryListener implements View.OnClickListener
{
  final TaskDetailWebClient webClient;

  TaskDetailRetryListener(TaskDetailWebClient webClient)
  {
    this.webClient = webClient;
  }

  @Override
  public void onClick(View v)
  {
    webClient.activity.showContent();
    webClient.activity.webView.loadUrl(webClient.activity.taskBean.android_url);
  }
}
