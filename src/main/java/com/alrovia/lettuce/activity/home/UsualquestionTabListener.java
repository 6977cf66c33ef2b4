package com.alrovia.lettuce.activity.home;

import android.support.design.widget.au;
import android.support.design.widget.ay;
import android.view.View;
import android.widget.TextView;

import com.alrovia.lettuce.config.ThemeColors;

class UsualquestionTabListener implements au {

	final UsualquestionActivity activity;

	UsualquestionTabListener(UsualquestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(ay tab) {
		View view = tab.a();
		// Only tabs whose custom view is a TextView are recolored. Any other view is left alone,
		// and the pager does not move.
		if (view != null && view instanceof TextView) {
			TextView tv = (TextView) view;
			tv.setTextColor(ThemeColors.selectedTextColor);
			activity.viewPager.setCurrentItem(activity.tabLayout.getSelectedTabPosition());
		}
	}

	@Override
	public void b(ay tab) {
		View view = tab.a();
		if (view != null && view instanceof TextView) {
			TextView tv = (TextView) view;
			tv.setTextColor(ThemeColors.normalTextColor);
		}
	}

	@Override
	public void c(ay tab) {

	}
}
