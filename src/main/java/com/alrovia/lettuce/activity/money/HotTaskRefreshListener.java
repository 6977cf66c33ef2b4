/*
 * Pull-to-refresh handler for the hot task screen: starting a refresh reloads the tasks through
 * the activity's loadTasks.
 */
package com.alrovia.lettuce.activity.money;

import com.base.library.pulltorefresh.DefaultPtrHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class HotTaskRefreshListener extends DefaultPtrHandler
{
  final HotTaskActivity activity;

  HotTaskRefreshListener(HotTaskActivity activity)
  {
    this.activity = activity;
  }
  @Override
  public void onRefreshBegin(PtrFrameLayout frame)
  {
    activity.loadTasks();
  }
}
