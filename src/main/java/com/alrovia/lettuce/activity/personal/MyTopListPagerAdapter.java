/*
 * Supplies MyTopListActivity's pager with one MyTopListTabFragment per entry of tab_my_top_names
 * and builds the TextView used as each tab's custom view. Each fragment is given activity.topBean
 * as it stands when getItem runs. That data must be in place before pages are created, and pages
 * rebuilt later by this state adapter read whatever value is current then.
 */
package com.alrovia.lettuce.activity.personal;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.config.ThemeColors;
import com.alrovia.lettuce.fragment.personal.MyTopListTabFragment;

/**
 * “我的排名”页面导航适配器
 * 为“我的排名”界面选项卡标签进行适配
 * 
 */
class MyTopListPagerAdapter extends FragmentStatePagerAdapter {
	final MyTopListActivity activity;
	private String[] tabNames = null;

	/**
	 * 构造方法
	 * @param activity 宿主的“我的排名”界面
	 * @param fm 管理“我的排名”界面片段
	 */
	public MyTopListPagerAdapter(MyTopListActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
		tabNames = activity.activity.getResources().getStringArray(R.array.tab_my_top_names);
	}

	/**
	 * 创建选项卡视图
	 * @param position 选项卡位置
	 * @return 返回已创建好的选项卡视图
	 */
	public View createTabView(int position) {
		TextView textView = new TextView(activity.activity);
		textView.setGravity(Gravity.CENTER);
		textView.setText(tabNames[position]);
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
		// Position is shifted to a 1-based type, so tab 0 gets newInstance(1, topBean).
		return MyTopListTabFragment.newInstance(position + 1, activity.topBean);
	}
}
