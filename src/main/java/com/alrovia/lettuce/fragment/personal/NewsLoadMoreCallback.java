/*
 * Handles the reply to a news load-more request from NewsLoadMoreTask. It clears the loading
 * indicator on success and on failure. On a successful, non-empty reply, it moves the lastId
 * cursor to the last new row and appends the rows to the fragment's items. A reply shorter than
 * ten rows ends load-more by detaching the listener.
 */
package com.alrovia.lettuce.fragment.personal;

import okhttp3.Request;
import com.base.library.util.Logger;
import com.alrovia.lettuce.model.personal.NewsDefaultBean;
import com.alrovia.lettuce.model.personal.NewsDefaultBean.EveryCount;

import java.util.List;

class NewsLoadMoreCallback extends com.base.library.http.RequestCallback {
    final NewsLoadMoreTask task;

    NewsLoadMoreCallback(NewsLoadMoreTask newsLoadMoreTask, com.base.library.http.LoadingHost owner) {
        super(owner);
        task = newsLoadMoreTask;
    }

    public void onSuccess(NewsDefaultBean bean) {
        task.fragment.refreshLayout.setLoading(false);

        // The page number is only logged here; this callback never changes page, so paging relies
        // on the lastId cursor.
        Logger.debug("page++" + task.fragment.page);

        if (bean.isSuccess()) {
            List<EveryCount> list = (List) bean.data;
            if (list == null || list.size() == 0) {
                return;
            }
            // With, say, 4 rows the end of the list has been reached, so further scrolling no
            // longer calls onLoadMore.
            if (list.size() < 10) {
                task.fragment.refreshLayout.setOnLoadListener(null);
            }
            // The cursor must advance before the next load-more, or the same rows would be
            // requested again.
            task.fragment.lastId = list.get(list.size() - 1).id;
            // Appends in place to the list the adapter already holds, so notifyDataSetChanged is
            // enough to show the new rows.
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
        onSuccess((NewsDefaultBean) response);
    }
}
