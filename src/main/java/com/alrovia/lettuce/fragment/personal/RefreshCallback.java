/*
 * Handles the reply to a MyMoney pull-to-refresh started by RefreshTask. It stops the spinner on
 * success and on failure. On a successful, non-empty reply, it replaces the shared items in place
 * and redraws. A full page of ten or more rows re-enables load-more.
 */
package com.alrovia.lettuce.fragment.personal;

import okhttp3.Request;
import com.base.library.util.Logger;
import com.alrovia.lettuce.model.personal.MymoneyDefaultBean;
import com.alrovia.lettuce.model.personal.MymoneyDefaultBean.EveryCount;

import java.util.List;

class RefreshCallback extends com.base.library.http.RequestCallback {
    final RefreshTask task;

    RefreshCallback(RefreshTask refreshTask, com.base.library.http.LoadingHost owner) {
        super(owner);
        task = refreshTask;
    }

    public void onSuccess(MymoneyDefaultBean bean) {
        task.fragment.refreshLayout.setRefreshing(false);
        if (bean.isSuccess()) {
            // The refresh fetched page 1, so the next load-more must ask for page 2; this is set
            // even when the reply is empty.
            task.fragment.page = 2;
            List<EveryCount> list = (List) bean.data;
            // An empty successful reply leaves the old rows on screen.
            if (list == null || list.size() == 0) {
                return;
            }
            if (list.size() >= 10) {
                // This reattaches load-more in case a previous short page had detached it.
                task.fragment.refreshLayout.setOnLoadListener(task.fragment);
            }
            // The list is cleared and refilled in place, because the adapter holds this same list
            // and only needs notifyDataSetChanged; it assumes the first load already set items and
            // adapter.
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
        onSuccess((MymoneyDefaultBean) response);
    }
}
