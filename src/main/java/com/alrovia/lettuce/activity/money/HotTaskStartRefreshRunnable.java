/*
 * Starts the hot task frame's automatic refresh, passing true, when run.
 */
package com.alrovia.lettuce.activity.money;

class HotTaskStartRefreshRunnable implements Runnable
{
  final HotTaskActivity activity;
  HotTaskStartRefreshRunnable(HotTaskActivity activity)
  {
    this.activity = activity;
  }
  @Override
  public void run()
  {
    activity.hotFrame.autoRefresh(true);
  }
}
