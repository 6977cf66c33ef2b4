/*
 * Shows the message list as tabs over a ViewPager backed by NewsPagerAdapter, and each tab gets a
 * custom view from the adapter. Opening the screen also writes "0" into the feedback and info
 * counters on the app-wide user record in SCApp.
 */
package com.alrovia.lettuce.activity.personal;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.base.library.util.ViewUtils;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.app.SCApp;

/**
 * 消息列表页面
 */
public class NewsActivity extends BaseActivity {

    ViewPager viewPager;
    TabLayout tabLayout;

    @Override
    protected String getTitleText() {
        return getString(R.string.news);
    }

    @Override
    protected void initData() {
        viewPager = (ViewPager)findViewById(R.id.viewpager_records_activity);
        tabLayout = ViewUtils.findView(this, R.id.tab_my_earn);
        NewsPagerAdapter adapter = new NewsPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one in memory.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.createTabView(i));
            }
        }
        // Writes to shared state, so any code that reads these counters later sees "0".
        // SCApp.userBean and its data must be non-null here, or this throws NullPointerException.
        SCApp.userBean.data.feedback_num = "0";
        SCApp.userBean.data.info_num = "0";
        tabLayout.setOnTabSelectedListener(new NewsTabSelectedListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
    }
}
