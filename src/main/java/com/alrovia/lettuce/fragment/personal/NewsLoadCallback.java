/*
 * Handles the first news list load started by NewsTabFragment.loadData. On a successful reply with
 * data, it stores the rows as the fragment's items, picks a list adapter by the fragment's type
 * and attaches it. A reply of ten or more rows also enables load-more and records the last row's
 * id as the cursor for the next page. An empty reply or a failed request shows the empty view.
 */
package com.alrovia.lettuce.fragment.personal;

import okhttp3.Request;
import com.base.library.util.Logger;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.personal.NewsAdapter;
import com.alrovia.lettuce.personal.NewsPublishedAdapter;
import com.alrovia.lettuce.personal.NewsQuestionAdapter;
import com.alrovia.lettuce.model.personal.NewsDefaultBean;

import java.util.List;

class NewsLoadCallback extends com.base.library.http.RequestCallback {
    final NewsTabFragment fragment;

    NewsLoadCallback(NewsTabFragment newsTabFragment, com.base.library.http.LoadingHost owner) {
        super(owner);
        fragment = newsTabFragment;
    }

    public void onSuccess(NewsDefaultBean bean) {
        if (bean.isSuccess() && bean.data != null) {
            Logger.error(bean.data);
            // This replaces the empty ArrayList the fragment starts with; refresh and load-more
            // then change this reply list in place.
            fragment.items = (List) bean.data;
            if (fragment.items == null || fragment.items.size() == 0) {
                fragment.listView.setEmptyView(fragment.emptyView);
            } else {
                // Only a full page of ten or more rows turns on load-more; a shorter reply is
                // taken as the whole list.
                if (fragment.items.size() >= 10) {
                    fragment.refreshLayout.setOnLoadListener(fragment);
                    // The cursor is the last row's id, for example the id of row 9 in a ten-row
                    // reply, and NewsLoadMoreTask sends it as pid.
                    fragment.lastId = fragment.items.get(fragment.items
                            .size() - 1).id;
                }
            }
            // Types 1, 2 and 3 each get their own adapter and row layout, and any other type falls
            // back to NewsPublishedAdapter.
            switch (fragment.type) {
                case 1:
                    fragment.adapter = new NewsPublishedAdapter(fragment.activity,
                            fragment.items, R.layout.item_news_sysnotice_layout);
                    break;
                case 2:
                    fragment.adapter = new NewsQuestionAdapter(fragment.activity,
                            fragment.items, R.layout.item_news_sysfeedback_layout);
                    break;
                case 3:
                    fragment.adapter = new NewsAdapter(fragment.activity,
                            fragment.items, R.layout.item_news_sysinfo_layout);
                    break;
                default:
                    fragment.adapter = new NewsPublishedAdapter(fragment.activity,
                            fragment.items, R.layout.item_mymoney_default_layout);
                    break;
            }
            // The adapter is attached even when the reply was empty, so a later refresh has an
            // adapter to notify.
            fragment.listView.setAdapter(fragment.adapter);
            Logger.error(bean);
        }

    }

    @Override
    public void onFailure(Request request, Exception e) {
        Logger.error(e);
        fragment.listView.setEmptyView(fragment.emptyView);
    }

    @Override
    public void onResponse(Object response) {
        onSuccess((NewsDefaultBean) response);
    }
}
