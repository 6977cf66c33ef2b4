/*
 * Moves the banner pager to the activity's currentPosition for every message it handles; the
 * message contents are ignored.
 */
package com.alrovia.lettuce.activity.money;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

class OfferwallsHandler extends Handler
{
  final OfferwallsActivity activity;

  OfferwallsHandler(OfferwallsActivity activity)
  {
    this.activity = activity;
  }
  @SuppressLint("HandlerLeak")
  @Override
  public void handleMessage(Message msg)
  {
    activity.bannerPager.setCurrentItem(activity.currentPosition);
  }
}
