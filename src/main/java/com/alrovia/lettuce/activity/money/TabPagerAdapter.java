/*
 * Pager adapter for the hot task tabs. Pages come from the view array passed in and titles from
 * the tab_hot string array. getTabView builds a centered TextView for each tab.
 */
package com.alrovia.lettuce.activity.money;

import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.config.AppConfig;

class TabPagerAdapter extends PagerAdapter
{
  final HotTaskActivity activity;

  public TabPagerAdapter(HotTaskActivity activity,View[] views)
  {
    this.activity = activity;
    this.views = views;
    this.titles = activity.activity.getResources().getStringArray(R.array.tab_hot);
  }
  private View[] views;
  private String[] titles = null;
  
  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    container.removeView((View) object);
  }
  
  @Override
  public int getCount()
  {
    // The page count follows titles, so views needs at least titles.length entries.
    return titles.length;
  }
  
  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {
    // The same view instances are added here and removed in destroyItem, so no page view is
    // created here.
    container.addView(views[position]);
    return views[position];
  }
  
  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    // Pages are matched by identity, since instantiateItem returns the view itself as the key.
    return view == object;
  }
  
  public View getTabView(int position)
  {
    TextView tv = new TextView(activity.activity);
    tv.setGravity(Gravity.CENTER);
    tv.setText(titles[position]);
    // Position 0 starts in the selected color; HotTaskTabListener swaps colors when the selection
    // changes.
    if(position == 0)
    {
      tv.setTextColor(AppConfig.tabSelectedColor);
    }
    else
    {
      tv.setTextColor(AppConfig.tabNormalColor);
    }
    return tv;
  }
}
