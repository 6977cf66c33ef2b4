/*
 * Handles the hot task list response. A result is handed to the activity for display and the lists
 * are refreshed; an error only refreshes the lists and logs.
 */
package com.alrovia.lettuce.activity.money;

import okhttp3.Request;
import com.base.library.http.ResponseCallback;
import com.base.library.http.LoadingHost;
import com.base.library.util.Logger;
import com.alrovia.lettuce.model.money.HotTaskBean;

class HotTaskCallback extends ResponseCallback
{
  final HotTaskActivity activity;

  HotTaskCallback(HotTaskActivity activity, LoadingHost callback)
  {
    super(callback);
    this.activity = activity;
  }
  
  public void handleHotTasks(HotTaskBean result)
  {
    activity.showHotTasks(result);
    activity.refreshLists();
    Logger.error("response" + result);
  }
  
  @Override
  public void onError(Request call, Exception e)
  {
    // refreshLists runs on the error path as well as on success.
    activity.refreshLists();
    Logger.error(e);
  }
  
  @Override
  public void onResponse(Object data)
  {
    handleHotTasks((HotTaskBean) data);
  }
}
