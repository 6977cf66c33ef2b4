/*
 * Keeps the ranking screen's tab labels and pager in step. The selected tab's TextView turns the
 * selected colour and the pager jumps to it, while the unselected one reverts to the normal
 * colour. A tab whose custom view is missing or is not a TextView is skipped, including the pager
 * move.
 */
package com.alrovia.lettuce.activity.personal;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.alrovia.lettuce.config.ThemeColors;

/**
 * "我的排名"界面选项卡切换监听器
 * 
 */
class MyTopListTabSelectedListener implements TabLayout.OnTabSelectedListener {
	final MyTopListActivity activity;

	/**
	 * 构造方法
	 * @param activity 宿主的父窗体，即“我的排名”界面
	 */
	MyTopListTabSelectedListener(MyTopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		View v = tab.getCustomView();
		if (v != null && v instanceof TextView) {
			((TextView) v).setTextColor(ThemeColors.tabSelectedColor);
			activity.viewPager.setCurrentItem(activity.tabLayout.getSelectedTabPosition());
		}
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
		View v = tab.getCustomView();
		if (v != null && v instanceof TextView) {
			((TextView) v).setTextColor(ThemeColors.tabNormalColor);
		}
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}
}
