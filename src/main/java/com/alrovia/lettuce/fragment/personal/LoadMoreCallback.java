/*
 * Handles the reply to a MyMoney load-more request started by LoadMoreTask. It clears the loading
 * indicator on success and on failure, advances the fragment's page counter on a successful reply,
 * and appends the returned rows to the fragment's shared items list before telling the adapter to
 * redraw. A reply shorter than ten rows is treated as the last page and detaches the load-more
 * listener.
 */
package com.alrovia.lettuce.fragment.personal;

import okhttp3.Request;
import com.base.library.util.Logger;
import com.alrovia.lettuce.model.personal.MymoneyDefaultBean;
import com.alrovia.lettuce.model.personal.MymoneyDefaultBean.EveryCount;

import java.util.List;

class LoadMoreCallback extends com.base.library.http.RequestCallback {
    final LoadMoreTask task;

    LoadMoreCallback(LoadMoreTask loadMoreTask, com.base.library.http.LoadingHost owner) {
        super(owner);
        task = loadMoreTask;
    }

    public void onSuccess(MymoneyDefaultBean bean) {
        task.fragment.refreshLayout.setLoading(false);

        Logger.debug("page++");

        if (bean.isSuccess()) {
            // The page advances before the empty check, so a successful reply with no rows still
            // moves the counter on.
            task.fragment.page++;
            List<EveryCount> list = (List) bean.data;
            if (list == null || list.size() == 0) {
                return;
            }
            // A full page is ten rows; with, say, 7 rows there is nothing more to fetch, so
            // further scrolling stops triggering onLoadMore.
            if (list.size()<10) {
            	task.fragment.refreshLayout.setOnLoadListener(null);
			}
            // Appends in place to the list the adapter already holds, which is why
            // notifyDataSetChanged is enough to show the new rows.
            task.fragment.items.addAll(list);
            task.fragment.adapter.notifyDataSetChanged();
            Logger.error(bean);
        }
    }

    @Override
    public void onFailure(Request request, Exception e) {
        task.fragment.refreshLayout.setLoading(false);
        Logger.error(e);
    }

    @Override
    public void onResponse(Object response) {
        onSuccess((MymoneyDefaultBean) response);
    }
}
