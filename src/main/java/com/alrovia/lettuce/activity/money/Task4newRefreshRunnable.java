/*
 * Reloads the new-user task status and clears the activity's weixinPending flag when run.
 */
package com.alrovia.lettuce.activity.money;

class Task4newRefreshRunnable implements Runnable
{
  final Task4newActivity activity;
  Task4newRefreshRunnable(Task4newActivity activity)
  {
    this.activity = activity;
  }
  @Override
  public void run()
  {
    activity.loadTaskStatus();
    activity.weixinPending = false;
  }
}
