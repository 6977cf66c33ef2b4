/*
 * Feeds the MyMoneyActivity pager with one MyMoneyTabFragment per name in the tab_my_earn_names
 * string array. It also builds the plain TextView used as each tab's custom view. The page count
 * comes from that array, so pages and tabs stay in step. MyMoneyTabSelectedListener later
 * recolours these TextViews when the selection changes.
 */
package com.alrovia.lettuce.activity.personal;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.config.ThemeColors;
import com.alrovia.lettuce.fragment.personal.MyMoneyTabFragment;

/**
 * MyMoneyActivity 界面导航页适配器
 * 为 MyMoneyActivity 界面选项卡标签进行适配
 * 
 */
class MyMoneyPagerAdapter extends FragmentPagerAdapter {
	final MyMoneyActivity activity;
	private String[] tabNames = null;

	/**
	 * 构造方法
	 * @param activity 宿主的 MyMoneyActivity 界面
	 * @param fm 界面片段管理器
	 */
	public MyMoneyPagerAdapter(MyMoneyActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
		tabNames = activity.activity.getResources().getStringArray(R.array.tab_my_earn_names);
	}

	/**
	 * 创建选项卡视图
	 * @param position 选项卡所在位置
	 * @return 返回所创建的选项卡视图
	 */
	public View createTabView(int position) {
		TextView textView = new TextView(activity.activity);
		textView.setGravity(Gravity.CENTER);
		textView.setText(tabNames[position]);
		// Position 0 starts in the selected colour and every other tab in the normal colour.
		if (position == 0) {
			textView.setTextColor(ThemeColors.tabSelectedColor);
		} else {
			textView.setTextColor(ThemeColors.tabNormalColor);
		}
		return textView;
	}

	@Override
	public int getCount() {
		return tabNames.length;
	}

	@Override
	public Fragment getItem(int position) {
		// Fragment types are 1-based: position 0 maps to newInstance(1) and position 1 to
		// newInstance(2).
		return MyMoneyTabFragment.newInstance(position + 1);
	}
}
