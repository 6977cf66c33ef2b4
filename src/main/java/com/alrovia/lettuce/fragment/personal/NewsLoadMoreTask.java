/*
 * Runnable that NewsTabFragment.onLoadMore posts after a delay; it asks for the rows after the
 * fragment's lastId cursor, and NewsLoadMoreCallback appends them.
 */
package com.alrovia.lettuce.fragment.personal;

import com.alrovia.lettuce.remote.ApiClient;

class NewsLoadMoreTask implements Runnable {
    final NewsTabFragment fragment;

    NewsLoadMoreTask(NewsTabFragment newsTabFragment) {
        fragment = newsTabFragment;
    }

    @Override
    public void run() {
        // With type 3, lastId 57 and page 1, the query parts are "type=3" and "&pid=57&page=1&".
        ApiClient.requestNews(fragment.activity, "type=" + fragment.type,// 需要的查询参数，
                "&pid=" + fragment.lastId + "&page=" + fragment.page + "&",
                new NewsLoadMoreCallback(this, fragment));
    }
}
