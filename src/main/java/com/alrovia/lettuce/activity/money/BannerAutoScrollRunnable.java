/*
 * Advances the banner index by one, wrapping at the end, then posts a message so the handler moves
 * the pager.
 */
package com.alrovia.lettuce.activity.money;

class BannerAutoScrollRunnable implements Runnable
{
  final OfferwallsActivity activity;
  
  BannerAutoScrollRunnable(OfferwallsActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    synchronized (activity.bannerPager)
    {
      // With 3 items, position 2 wraps to 0.
      activity.currentPosition = (activity.currentPosition + 1) % activity.adItems.size();
      activity.handler.obtainMessage().sendToTarget();
    }
  }
}
