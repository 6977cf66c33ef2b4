/*
 * FAQ screen. A ViewPager backed by TabPagerAdapter is linked to a fixed TabLayout whose tabs use
 * the adapter's custom views. UsualquestionTabListener recolors the tab text and moves the pager.
 */
package com.alrovia.lettuce.activity.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.adapter.TabPagerAdapter;

public class UsualquestionActivity extends BaseActivity {

	ViewPager viewPager;
	TabLayout tabLayout;

	@Override
	protected void initData() {
		viewPager = (ViewPager) findViewById(R.id.vp_usual_question);
		tabLayout = (TabLayout) findViewById(R.id.tab_usual_question);
		TabPagerAdapter adapter = new TabPagerAdapter
				(getSupportFragmentManager(), this);
		viewPager.setAdapter(adapter);
		// Keeps up to three pages alive on each side of the current one.
		viewPager.setOffscreenPageLimit(3);

		tabLayout.setupWithViewPager(viewPager);
		// 固定模式
		tabLayout.setTabMode(TabLayout.MODE_FIXED);

		// Applied after setupWithViewPager, because that call rebuilds the tabs from the adapter.
		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			TabLayout.Tab tab = tabLayout.getTabAt(i);
			if (tab != null) {
				tab.setCustomView(adapter.getTabView(i));
			}
		}

		tabLayout.setOnTabSelectedListener(new UsualquestionTabListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usual_question);
		setTitleText("常见问题");
	}
}
