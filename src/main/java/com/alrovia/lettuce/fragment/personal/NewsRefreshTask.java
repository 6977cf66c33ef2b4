/*
 * Runnable that NewsTabFragment.onRefresh posts after a one-second delay; it requests the news
 * list from the start, and NewsRefreshCallback replaces the fragment's rows with the result.
 */
package com.alrovia.lettuce.fragment.personal;

import com.alrovia.lettuce.remote.ApiClient;

class NewsRefreshTask implements Runnable {
    final NewsTabFragment fragment;

    NewsRefreshTask(NewsTabFragment newsTabFragment) {
        fragment = newsTabFragment;
    }

    @Override
    public void run() {
        // An empty pid asks for the first page, the same query loadData sends.
        ApiClient.requestNews(fragment.activity, "type=" + fragment.type,// 需要的查询参数，
                "&pid=" + "&",// 需要的查询参数，
                new NewsRefreshCallback(this, fragment));
    }
}
