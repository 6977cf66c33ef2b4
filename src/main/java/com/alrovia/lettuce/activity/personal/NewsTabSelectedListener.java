/*
 * Keeps NewsActivity's tabs and pager in step. It casts each custom view to the FrameLayout built
 * by NewsPagerAdapter, with the label as child 0. Selecting a tab colours its label, removes its
 * unread badge, which is not re-added here, and moves the pager. Unselecting only restores the
 * normal label colour.
 */
package com.alrovia.lettuce.activity.personal;

import android.support.design.widget.TabLayout;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alrovia.lettuce.config.ThemeColors;

class NewsTabSelectedListener implements TabLayout.OnTabSelectedListener {
	final NewsActivity activity;

	NewsTabSelectedListener(NewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		FrameLayout layout = (FrameLayout) tab.getCustomView();
		if (layout != null) {
			((TextView) layout.getChildAt(0)).setTextColor(ThemeColors.tabSelectedColor);
			// 选中后移除未读数角标
			if(layout.getChildCount() > 1) {
				layout.removeViewAt(1);
			}
			activity.viewPager.setCurrentItem(activity.tabLayout.getSelectedTabPosition());
		}
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
		FrameLayout layout = (FrameLayout) tab.getCustomView();
		if (layout != null) {
			((TextView) layout.getChildAt(0)).setTextColor(ThemeColors.tabNormalColor);
		}
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}
}
