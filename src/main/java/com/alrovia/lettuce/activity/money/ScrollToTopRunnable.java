/*
 * Scrolls the activity's scroll view back to its top-left corner when run.
 */
package com.alrovia.lettuce.activity.money;

class ScrollToTopRunnable implements Runnable
{
  final OfferwallsActivity activity;
  ScrollToTopRunnable(OfferwallsActivity activity)
  {
    this.activity = activity;
  }
  @Override
  public void run()
  {
    activity.scrollView.scrollTo(0, 0);
  }
}
