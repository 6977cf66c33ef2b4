/*
 * Shows the user's ranking records as tabs over a ViewPager, reusing the earnings screen's layout
 * and view ids. initData binds the pager and the tab strip and sends the top-list request.
 * setupTabs attaches MyTopListPagerAdapter and custom tab views, and tapping the empty view sends
 * the request again.
 */
package com.alrovia.lettuce.activity.personal;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.base.library.util.ViewUtils;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.fragment.personal.EmptyViewListener;
import com.alrovia.lettuce.model.personal.TopDefaultBean;
import com.alrovia.lettuce.remote.ApiClient;

/**
 * 我的上榜
 */
public class MyTopListActivity extends BaseActivity implements EmptyViewListener {

    ViewPager viewPager;
    TabLayout tabLayout;
    TopDefaultBean topBean;

    @Override
    protected String getTitleText() {
        return getString(R.string.my_top);
    }

    @Override
    protected  void initData(){
        viewPager = (ViewPager)findViewById(R.id.viewpager_records_activity);
        tabLayout = ViewUtils.findView(this, R.id.tab_my_earn);
        loadTopList();
    }

    private void loadTopList() {
        ApiClient.requestTopList(activity, new MyTopListLoadCallback(this, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mymoney);
    }

    /**
     * Needs viewPager and tabLayout from initData, so it may run only after initData; each call
     * builds a new adapter and re-creates the tabs.
     */
    public void setupTabs() {
        MyTopListPagerAdapter adapter = new MyTopListPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // Custom views are set after setupWithViewPager, because that call would otherwise
                // replace them when it rebuilds the tabs.
                tab.setCustomView(adapter.createTabView(i));
            }
        }
        tabLayout.setOnTabSelectedListener(new MyTopListTabSelectedListener(this));
    }

    @Override
    public void onEmptyClick() {
        // Retries by sending the same request with a new callback.
        loadTopList();
    }
}
