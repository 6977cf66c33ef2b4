/*
 * Drives NewsActivity's pager with one NewsTabFragment per name in tab_news_names. Each tab's
 * custom view is a FrameLayout holding the label TextView and, for every tab but the first, a red
 * unread-count badge. Badge counts come from SCApp.userBean: feedback_num for tab 1 and info_num
 * for tab 2. NewsTabSelectedListener depends on this layout, reading child 0 as the label and
 * removing child 1 as the badge.
 */
package com.alrovia.lettuce.activity.personal;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.library.util.DisplayUtil;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.app.SCApp;
import com.alrovia.lettuce.config.ThemeColors;
import com.alrovia.lettuce.fragment.personal.NewsTabFragment;
import com.alrovia.lettuce.widget.BadgeTextView;

class NewsPagerAdapter extends FragmentPagerAdapter {
	final NewsActivity activity;
	private String[] tabNames = null;

	public NewsPagerAdapter(NewsActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
		tabNames = activity.activity.getResources().getStringArray(R.array.tab_news_names);
	}
	
	/**
	 * Builds a small square badge pinned to the top-right of the tab's FrameLayout. A count of
	 * zero or less still sets the text but hides the view with GONE, so the badge always exists as
	 * child 1 for NewsTabSelectedListener to remove.
	 */
	private BadgeTextView createBadge(int num) {
		BadgeTextView textView = new BadgeTextView(activity.activity);
		textView.setTextSize(DisplayUtil.spToPx(2.5f));
		textView.getPaint().setFakeBoldText(true);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtil.spToPx(11f),
				DisplayUtil.spToPx(11f));
		layoutParams.gravity = Gravity.TOP|Gravity.RIGHT;
		textView.setLayoutParams(layoutParams);
		textView.setBackgroundColor(Color.RED);
		textView.setTextColor(activity.getResources().getColor(R.color.white));
		textView.setGravity(Gravity.CENTER);
		if(num > 0) {
			textView.setText(String.valueOf(num));
		} else {
			textView.setVisibility(View.GONE);
			textView.setText(String.valueOf(num));
		}
		return textView;
	}


	public View createTabView(int position) {
		TextView textView = new TextView(activity.activity);
		textView.setGravity(Gravity.CENTER);
		textView.setText(tabNames[position]);
		if (position == 0) {
			textView.setTextColor(ThemeColors.tabSelectedColor);
		} else {
			textView.setTextColor(ThemeColors.tabNormalColor);
		}
		
		FrameLayout layout = new FrameLayout(activity.activity);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		layout.addView(textView);
		if(position != 0) {
			// Tabs beyond index 2 keep num at 0 and get a hidden badge. Both count strings must
			// parse as integers, since Integer.parseInt throws NumberFormatException otherwise.
			int num = 0;
			if(position == 1)
				num = Integer.parseInt(SCApp.userBean.data.feedback_num);
			else if(position == 2)
				num = Integer.parseInt(SCApp.userBean.data.info_num);
			
			layout.addView(createBadge(num));
		}
		
		return layout;
	}

	@Override
	public int getCount() {
		return tabNames.length;
	}

	@Override
	public Fragment getItem(int position) {
		return NewsTabFragment.newInstance(position + 1);
	}

}
