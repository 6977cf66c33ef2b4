/*
 * Keeps tab text colors and the pager in step. A selected tab's TextView takes the selected color
 * and moves the pager to that tab; an unselected one goes back to the normal color.
 */
package com.alrovia.lettuce.activity.money;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.alrovia.lettuce.config.AppConfig;

class HotTaskTabListener implements TabLayout.OnTabSelectedListener
{
  final HotTaskActivity activity;

  HotTaskTabListener(HotTaskActivity activity)
  {
    this.activity = activity;
  }
  @Override
  public void onTabSelected(TabLayout.Tab tab)
  {
	  View v =tab.getCustomView();
    // Only TextView custom views are handled, so a tab without one neither changes color nor moves
    // the pager.
    if(v!=null&&v instanceof TextView) {
      ((TextView)v).setTextColor(AppConfig.tabSelectedColor);
      activity.viewPager.setCurrentItem(activity.tabLayout.getSelectedTabPosition());
    }
  }
  
  @Override
  public void onTabReselected(TabLayout.Tab tab)
  {
    
  }
  @Override
  public void onTabUnselected(TabLayout.Tab tab)
  {
	  View v =tab.getCustomView();
	    if(v!=null&&v instanceof TextView) {
	      ((TextView)v).setTextColor(AppConfig.tabNormalColor);
	    }
  }
}
