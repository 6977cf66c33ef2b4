/*
 * Paged loading of the user's selections for MySelectedActivity, sharing pageNumber, refreshing,
 * loadingMore and itemList with the activity. onBefore lowers pageNumber. A non-empty page raises
 * it again, clearing the list first when the counter is 0 and appending otherwise. onAfter ends
 * whichever refresh or load-more was running, or hides the loading view for a plain load. An empty
 * first page hides the refresh layout and shows the activity's empty view.
 */
package com.alrovia.lettuce.activity.home;

import android.view.View;

import okhttp3.Request;
import com.base.library.http.LoadingCallback;
import com.base.library.http.LoadingHost;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.adapter.home.MySelectedAdapter;
import com.alrovia.lettuce.model.home.MySelectedBean;

class MySelectedCallback extends LoadingCallback {

    final MySelectedActivity activity;

    MySelectedCallback(MySelectedActivity activity, LoadingHost statesListener) {
        super(statesListener);
        this.activity = activity;
    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
        // Example: with pageNumber 1, onBefore makes it 0, so a non-empty reply clears itemList
        // and leaves the counter at 1 again. An empty reply leaves it at 0.
        activity.pageNumber--;

        if (activity.refreshing || activity.loadingMore)
            return;

        // Only a plain load reaches this; refresh and load-more return early.
        activity.isSoftInputActive();
    }

    @Override
    public void onSuccess(Object result) {
        showMySelected((MySelectedBean) result);
    }

    @Override
    public void onFailure(Request request, Exception e) {

    }

    @Override
    public void onAfter() {
        super.onAfter();
        if (activity.refreshing || activity.loadingMore) {
            // If both flags are set, only the refresh state is cleared and loadingMore stays true.
            if (activity.refreshing) {
                activity.refreshLayout.setRefreshing(false);
                activity.refreshing = false;
            } else if (activity.loadingMore) {
                activity.refreshLayout.setLoading(false);
                activity.loadingMore = false;
            }
        } else {
            activity.hideLoading();
        }
    }

    public void showMySelected(MySelectedBean mySelectedBean) {
        if (mySelectedBean.isSuccess()) {
            // 获取的数据不为null并且size>0的情况下绑定数据
            if (mySelectedBean.data != null && mySelectedBean.data.size() > 0) {
                // A counter of 0 means this page replaces the list; any higher value appends to
                // it.
                if (activity.pageNumber == 0) {
                    activity.itemList.clear();
                }
                activity.pageNumber++;
                activity.itemList.addAll(mySelectedBean.data);
                // The adapter wraps itemList itself, so later pages only need
                // notifyDataSetChanged.
                if (activity.adapter == null) {
                    activity.adapter = new MySelectedAdapter(activity, activity.itemList, R.layout.item_red_selected);
                    activity.listView.setAdapter(activity.adapter);
                } else {
                    activity.adapter.notifyDataSetChanged();
                }
            } else {
                // An empty reply on a later page leaves the loaded items and the layout as they
                // are.
                if (activity.pageNumber == 0) {
                    activity.setViewVisibility(activity.refreshLayout, View.GONE);
                    // The empty view is looked up from activity.activity and shown in place of the
                    // hidden refresh layout.
                    View emptyView = activity.findEmptyViewInActivity(activity.activity);
                    activity.setViewVisibility(emptyView, View.VISIBLE);
                }

            }
        } else if (!activity.isBlank(mySelectedBean.info)) {
            activity.showToast(mySelectedBean.info);
        }
    }
}
