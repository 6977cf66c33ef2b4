/*
 * Shows two pull-to-refresh task lists in a tabbed ViewPager: page 0 lists data.table tasks and
 * page 1 lists data.deep tasks, both from one HotTaskBean. initData inflates both pages, gives
 * each list its own HotTaskAdapter, builds custom tab views and schedules the first refresh.
 * loadTasks requests the data through HotTaskCallback. showHotTasks and refreshLists are
 * package-private, within reach of that callback and the listener classes given this activity.
 * onResume and onActivityResult both branch on AppUtil.isAppRunningForeground, either to show a
 * usage-access dialog or to toast a result.
 */
package com.alrovia.lettuce.activity.money;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.base.library.pulltorefresh.DefaultPtrHandler;
import com.base.library.pulltorefresh.PtrClassicFrameLayout;
import com.base.library.util.ViewUtils;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.activity.BaseActivity;
import com.alrovia.lettuce.model.money.HotTaskBean;
import com.alrovia.lettuce.money.HotTaskAdapter;
import com.alrovia.lettuce.remote.ApiClient;
import com.alrovia.lettuce.util.AppUtil;

public class HotTaskActivity extends BaseActivity {
    ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Index 0 holds the hot page and index 1 the sign page; TabPagerAdapter receives this array,
     * so tab order follows it.
     */
    private View[] pageViews = new View[2];
    PtrClassicFrameLayout hotFrame;
    private PtrClassicFrameLayout signFrame;
    private ListView hotListView;
    private ListView signListView;
    private HotTaskAdapter hotAdapter;
    private HotTaskAdapter signAdapter;
    private View hotEmptyView;
    private View signEmptyView;
    /**
     * One handler instance is set on both frames, so a pull on either page goes to the same
     * object.
     */
    DefaultPtrHandler ptrHandler = new HotTaskRefreshListener(this);

    /**
     * A null bean changes nothing. Each section is handled on its own: a null section, null task
     * list or empty list hides that frame and shows its empty view; otherwise the frame is shown
     * and the adapter gets the list. For example, hot tasks present but deep empty shows the list
     * on page 0 and the empty view on page 1.
     */
    final void showHotTasks(HotTaskBean data) {
        if (data != null) {
            if (data.table == null || data.table.tasks == null || data.table.tasks.isEmpty()) {
                if (hotFrame != null) hotFrame.setVisibility(View.GONE);
                if (hotEmptyView != null) hotEmptyView.setVisibility(View.VISIBLE);
            } else {
                if (hotFrame != null) hotFrame.setVisibility(View.VISIBLE);
                if (hotEmptyView != null) hotEmptyView.setVisibility(View.GONE);
                hotAdapter.setItems(data.table.tasks);
            }
            if (data.deep == null || data.deep.tasks == null || data.deep.tasks.isEmpty()) {
                if (signFrame != null) signFrame.setVisibility(View.GONE);
                if (signEmptyView != null) signEmptyView.setVisibility(View.VISIBLE);
            } else {
                if (signFrame != null) signFrame.setVisibility(View.VISIBLE);
                if (signEmptyView != null) signEmptyView.setVisibility(View.GONE);
                signAdapter.setItems(data.deep.tasks);
            }
        }
    }

    AlertDialog permissionDialog;

    /**
     * Not cancelable and with a single button, so UsageAccessDialogListener handles the only way
     * out. The message asks the user to tick this app on the usage-data access page.
     */
    private void showAuthDialog() {
        permissionDialog = new AlertDialog.Builder(this).setTitle("温馨提示")
                .setMessage("为了保证您更顺利的拿到奖励，请点击“确定”到使用量数据访问页面，勾选“生菜”！")
                .setNegativeButton("确定", new UsageAccessDialogListener(this))
                .create();
        permissionDialog.setCancelable(false);
        permissionDialog.show();
    }

    final void loadTasks() {
        ApiClient.getHotTasks(activity, new HotTaskCallback(this, this));
    }

    /**
     * Ends the refresh state on both frames together, since one request fills both lists through
     * showHotTasks.
     */
    final void refreshLists() {
        hotFrame.refreshComplete();
        signFrame.refreshComplete();
    }

    @Override
    protected String getTitleText() {
        return "热门任务";
    }

    @Override
    protected void initData() {
        super.initData();

        viewPager = (ViewPager) ViewUtils.findView(this, R.id.viewpager_hot_task);
        tabLayout = (TabLayout) ViewUtils.findView(this, R.id.tab_hot_task);
        ViewGroup hotPage = (ViewGroup) ViewUtils.inflate(this, R.layout.layout_hot_task, null);
        ViewGroup signPage = (ViewGroup) ViewUtils.inflate(this, R.layout.layout_sign_task, null);
        hotFrame = (PtrClassicFrameLayout) ViewUtils.findView(hotPage, R.id.hot_list_frame);
        signFrame = (PtrClassicFrameLayout) ViewUtils.findView(signPage, R.id.sign_list_frame);
        hotEmptyView = findEmptyView(hotPage);
        signEmptyView = findEmptyView(signPage);
        pageViews[0] = hotPage;
        pageViews[1] = signPage;
        hotListView = (ListView) ViewUtils.findView(hotPage, R.id.hot_list);
        signListView = (ListView) ViewUtils.findView(signPage, R.id.sign_list);
        // Both adapters start with null items and are filled by showHotTasks. Mode 1 goes to the
        // hot list and mode 2 to the sign list.
        hotAdapter = new HotTaskAdapter(activity, null, R.layout.item_task);
        hotAdapter.setMode(1);
        hotListView.setAdapter(hotAdapter);
        signAdapter = new HotTaskAdapter(activity, null, R.layout.item_task);
        signAdapter.setMode(2);
        signListView.setAdapter(signAdapter);

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, pageViews);
        viewPager.setAdapter(tabPagerAdapter);

        // setupWithViewPager creates the tabs from the pager adapter, so the custom views can only
        // be set after it. Null tabs are skipped.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(tabPagerAdapter.getTabView(i));
            }
        }
        tabLayout.setOnTabSelectedListener(new HotTaskTabListener(this));

        // postDelayed makes the first refresh run 150 ms later, after initData has returned. By
        // then both frames have their minimum loading time and handler set.
        hotFrame.postDelayed(new HotTaskStartRefreshRunnable(this), 150);
        hotFrame.setLoadingMinTime(1000);
        signFrame.setLoadingMinTime(1000);
        hotFrame.setPtrHandler(ptrHandler);
        signFrame.setPtrHandler(ptrHandler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 is handled. When the foreground check returns true, the screen
        // toasts a failure and finishes; otherwise it toasts success. Every code still reaches
        // super.
        if (requestCode == 1) {
            if (AppUtil.isAppRunningForeground(this)) {
                showToast("授权失败！");
                finish();
            } else {
                showToast("授权成功，赶快做任务吧。");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_task);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the dialog appears again each time the user returns while
        // the check stays true.
        if (AppUtil.isAppRunningForeground(this)) {
            showAuthDialog();
        }
    }
}
