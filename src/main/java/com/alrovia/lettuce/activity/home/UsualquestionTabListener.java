/*
 * Recolors FAQ tabs as the selection changes and moves the activity's ViewPager to the newly
 * selected tab.
 */
package com.alrovia.lettuce.activity.home;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.alrovia.lettuce.config.ThemeColors;

class UsualquestionTabListener implements TabLayout.OnTabSelectedListener {

	final UsualquestionActivity activity;

	UsualquestionTabListener(UsualquestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		View view = tab.getCustomView();
		// Only a custom view that is itself a TextView is styled. Any other view, or no view,
		// leaves the tab unchanged, and the pager does not move.
		if (view != null && view instanceof TextView) {
			TextView tv = (TextView) view;
			tv.setTextColor(ThemeColors.selectedTextColor);
			activity.viewPager.setCurrentItem(activity.tabLayout.getSelectedTabPosition());
		}
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
		View view = tab.getCustomView();
		if (view != null && view instanceof TextView) {
			TextView tv = (TextView) view;
			tv.setTextColor(ThemeColors.normalTextColor);
		}
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}
}
