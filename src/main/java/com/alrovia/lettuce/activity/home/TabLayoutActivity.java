/*
 * Main screen. A ViewPager backed by MainTabPagerAdapter is linked to a fixed TabLayout whose tabs
 * use the adapter's custom views, and TabLayoutSelectListener swaps their icons and colors and
 * moves the pager. The selected tab is saved under "POSITION" and restored onto the pager. The
 * back key needs two presses within two seconds to exit.
 */
package com.alrovia.lettuce.activity.home;

import android.os.Bundle;
import android.os.Process;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.adapter.home.MainTabPagerAdapter;

public class TabLayoutActivity extends BaseActivity {

	ViewPager viewPager;
	TabLayout tabLayout;

	MainTabPagerAdapter pagerAdapter;
	private long lastBackPressTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_main_tab, false);

		viewPager = (ViewPager) findViewById(R.id.main_tab_vpage);
		tabLayout = (TabLayout) findViewById(R.id.main_tab_tabl);

		pagerAdapter = new MainTabPagerAdapter(getSupportFragmentManager(), this);
		viewPager.setAdapter(pagerAdapter);
		// Keeps up to four pages alive on each side of the current one. With five or fewer tabs,
		// every page stays alive while switching.
		viewPager.setOffscreenPageLimit(4);

		tabLayout.setupWithViewPager(viewPager);
		// 固定模式
		tabLayout.setTabMode(TabLayout.MODE_FIXED);

		// Custom views are applied after setupWithViewPager, because that call rebuilds the tabs
		// from the adapter and would replace views set earlier.
		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			TabLayout.Tab tab = tabLayout.getTabAt(i);
			if (tab != null) {
				tab.setCustomView(pagerAdapter.getTabView(i));
			}
		}

		tabLayout.setOnTabSelectedListener(new TabLayoutSelectListener(this));
	}

	@Override
	protected void onDestroy() {
		com.umeng.a.b_2.c(activity);
		super.onDestroy();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long curMillis = System.currentTimeMillis();
			// lastBackPressTime starts at 0, so the first press always only shows the toast and
			// consumes the key. A second press within 2000 ms finishes and kills the process. For
			// example, presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms just
			// show the toast again.
			if (curMillis - lastBackPressTime > 2000) {
				showToast("再按一次退出程序");
				lastBackPressTime = curMillis;
				return true;
			}
			finish();
			Process.killProcess(Process.myPid());
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		int position = savedInstanceState.getInt("POSITION");
		viewPager.setCurrentItem(position);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (viewPager != null && pagerAdapter != null) {
			// Marks the fragment that getItem returns for the current pager position as visible
			// again on each resume.
			Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
			if (fragment != null) {
				fragment.setUserVisibleHint(true);
			}
		}
		com.umeng.a.b_2.a(3600000L);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the tab layout's selection rather than the pager's position.
		// onRestoreInstanceState reads it back onto the pager.
		outState.putInt("POSITION", tabLayout.getSelectedTabPosition());
	}
}
