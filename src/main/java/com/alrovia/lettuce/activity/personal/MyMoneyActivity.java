/*
 * Shows the earnings screen as tabs over a ViewPager. initData attaches MyMoneyPagerAdapter, links
 * the TabLayout to the pager, and then replaces each tab's content with a view the adapter builds.
 */
package com.alrovia.lettuce.activity.personal;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.base.library.util.ViewUtils;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;

/**
 * 我的赚令币
 */
public class MyMoneyActivity extends BaseActivity {
    ViewPager viewPager;
    TabLayout tabLayout;

    @Override
    protected String getTitleText() {
        return getString(R.string.my_earn);
    }

    @Override
    protected  void initData(){
        viewPager = (ViewPager)findViewById(R.id.viewpager_records_activity);
        tabLayout = ViewUtils.findView(this, R.id.tab_my_earn);
        MyMoneyPagerAdapter adapter = new MyMoneyPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // This runs after setupWithViewPager, which creates the tabs from the adapter;
                // custom views set before that call would be replaced.
                tab.setCustomView(adapter.createTabView(i));
            }
        }
        tabLayout.setOnTabSelectedListener(new MyMoneyTabSelectedListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymoney);
    }
}
