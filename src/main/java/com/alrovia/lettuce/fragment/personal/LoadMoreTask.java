/*
 * Runnable that MyMoneyTabFragment.onLoadMore posts after a delay; it requests the fragment's
 * current page for its type and hands the reply to LoadMoreCallback.
 */
package com.alrovia.lettuce.fragment.personal;

import com.alrovia.lettuce.remote.ApiClient;

class LoadMoreTask implements Runnable {
    final MyMoneyTabFragment fragment;

    LoadMoreTask(MyMoneyTabFragment myMoneyTabFragment) {
        fragment = myMoneyTabFragment;
    }

    @Override
    public void run() {
        // With type 2 and page 3, the two query parts are "type=2" and "&page=3&".
        ApiClient.requestMyMoney(fragment.activity, "type=" + fragment.type,// 需要的查询参数，
                "&page=" + fragment.page + "&", new LoadMoreCallback(this, fragment));
    }
}
