package com.alrovia.lettuce.activity.money;

import android.support.design.widget.au;
import android.support.design.widget.ay;
import android.view.View;
import android.widget.TextView;

import com.alrovia.lettuce.config.AppConfig;

class HotTaskTabListener implements au
{
  final HotTaskActivity activity;

  HotTaskTabListener(HotTaskActivity activity)
  {
    this.activity = activity;
  }
  @Override
  public void a(ay tab)
  {
	  // Only TextView tab views are recolored. The pager then moves to the layout's selected tab
	  // position, so tab and page stay in step.
	  View v =tab.a();
    if(v!=null&&v instanceof TextView) {
      ((TextView)v).setTextColor(AppConfig.tabSelectedColor);
      activity.viewPager.setCurrentItem(activity.tabLayout.getSelectedTabPosition());
    }
  }
  
  @Override
  public void c(ay tab)
  {
    
  }
  @Override
  public void b(ay tab)
  {
	  // Restores the normal color without touching the pager.
	  View v =tab.a();
	    if(v!=null&&v instanceof TextView) {
	      ((TextView)v).setTextColor(AppConfig.tabNormalColor);
	    }
  }
}
