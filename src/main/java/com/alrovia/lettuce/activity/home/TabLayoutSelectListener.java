/*
 * Restyles the main tabs as the selection changes. The selected tab gets
 * ThemeColors.selectedTextColor and its icon from selectIcons, and the pager moves to it. The
 * unselected tab returns to normalTextColor and its noSelectIcons icon. Both icon arrays are
 * indexed by tab position, so each needs an entry for every tab.
 */
package com.alrovia.lettuce.activity.home;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.config.ThemeColors;

class TabLayoutSelectListener implements TabLayout.OnTabSelectedListener {

	final TabLayoutActivity activity;

	TabLayoutSelectListener(TabLayoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		View view = tab.getCustomView();
		if (view != null) {
			// Indexes by the layout's selected position. A tab without a custom view is skipped
			// entirely, including the pager move.
			int position = activity.tabLayout.getSelectedTabPosition();
			TextView tv_task = (TextView) view.findViewById(R.id.textView);
			ImageView iv_task = (ImageView) view.findViewById(R.id.imageView);
			tv_task.setTextColor(ThemeColors.selectedTextColor);
			iv_task.setImageResource(activity.pagerAdapter.selectIcons[position]);
			activity.viewPager.setCurrentItem(activity.tabLayout.getSelectedTabPosition());
		}
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
		View view = tab.getCustomView();
		if (view != null) {
			int position = tab.getPosition();
			TextView tv_task = (TextView) view.findViewById(R.id.textView);
			ImageView iv_task = (ImageView) view.findViewById(R.id.imageView);
			tv_task.setTextColor(ThemeColors.normalTextColor);
			iv_task.setImageResource(activity.pagerAdapter.noSelectIcons[position]);
		}
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}

}
