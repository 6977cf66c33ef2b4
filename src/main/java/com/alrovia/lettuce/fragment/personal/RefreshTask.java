/*
 * Runnable that MyMoneyTabFragment.onRefresh posts after one second; it always requests page 1 for
 * the fragment's type, and RefreshCallback replaces the list with the reply.
 */
package com.alrovia.lettuce.fragment.personal;

import com.alrovia.lettuce.remote.ApiClient;

class RefreshTask implements Runnable {
    final MyMoneyTabFragment fragment;

    RefreshTask(MyMoneyTabFragment myMoneyTabFragment) {
        fragment = myMoneyTabFragment;
    }

    @Override
    public void run() {
        // With type 2, the query parts are "type=2" and "&page=1&".
        ApiClient.requestMyMoney(fragment.activity, "type=" + fragment.type,// 需要的查询参数，
                "&page=1&",// 需要的查询参数，
                new RefreshCallback(this, fragment));
    }
}
