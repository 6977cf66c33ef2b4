/*
 * Keeps the activity's banner position and indicator dots in step with the pager. When a page is
 * selected, the previously highlighted dot gets the normal image and the new one gets the current
 * image.
 */
package com.alrovia.lettuce.activity.money;

import android.support.v4.view.ViewPager;

import com.alrovia.lettuce.R;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener
{
  final OfferwallsActivity activity;
  BannerPageChangeListener(OfferwallsActivity activity)
  {
    this.activity = activity;
    this.currentPosition = 0;
  }
  /**
   * Index of the dot last highlighted, starting at 0.
   */
  int currentPosition;
  @Override
  public void onPageScrollStateChanged(int state)
  {
    
  }
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
    
  }
  
  @Override
  public void onPageSelected(int position)
  {
    activity.currentPosition = position;
    activity.pointViews.get(currentPosition).setImageResource(R.mipmap.feature_point);
    activity.pointViews.get(position).setImageResource(R.mipmap.feature_point_cur);
    currentPosition = position;
  }
  
}
