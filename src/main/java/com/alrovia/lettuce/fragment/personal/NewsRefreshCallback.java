/*
 * Handles the reply to a news pull-to-refresh started by NewsRefreshTask. It stops the refresh
 * spinner on success and on failure. On a successful, non-empty reply, it resets page to 1, moves
 * the lastId cursor to the last row, and swaps the list contents for the new rows. A full page of
 * ten or more rows turns load-more back on.
 */
package com.alrovia.lettuce.fragment.personal;

import okhttp3.Request;
import com.base.library.util.Logger;
import com.alrovia.lettuce.model.personal.NewsDefaultBean;
import com.alrovia.lettuce.model.personal.NewsDefaultBean.EveryCount;

import java.util.List;

class NewsRefreshCallback extends com.base.library.http.RequestCallback {
    final NewsRefreshTask task;

    NewsRefreshCallback(NewsRefreshTask newsRefreshTask, com.base.library.http.LoadingHost owner) {
        super(owner);
        task = newsRefreshTask;
    }

    public void onSuccess(NewsDefaultBean bean) {
        task.fragment.refreshLayout.setRefreshing(false);
        task.fragment.refreshLayout.setRefreshing(false);
        if (bean.isSuccess()) {
            // The page resets even when the reply then turns out to be empty, in which case the
            // old rows stay on screen.
            task.fragment.page = 1;
            List<EveryCount> list = (List) bean.data;
            if (list == null || list.size() == 0) {
                return;
            }
            if (list.size() >= 10) {
                // This reattaches load-more in case an earlier short page had detached it.
                task.fragment.refreshLayout.setOnLoadListener(task.fragment);
            }
            // The cursor restarts from the refreshed first page, so the next load-more continues
            // after these rows.
            task.fragment.lastId = list.get(list.size() - 1).id;
            // The list is cleared and refilled in place, because the adapter holds this same list
            // object and would not see a newly assigned one.
            task.fragment.items.clear();
            task.fragment.items.addAll(list);
            task.fragment.adapter.notifyDataSetChanged();
            Logger.error(bean);
        }
    }

    @Override
    public void onFailure(Request request, Exception e) {
        task.fragment.refreshLayout.setRefreshing(false);
        Logger.error(e);
    }

    @Override
    public void onResponse(Object response) {
        onSuccess((NewsDefaultBean) response);
    }
}
