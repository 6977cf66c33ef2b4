/*
 * ResultCallback form of the daily-lottery fetch for GuessRedActivity, with the same soft-input
 * check before the request and the same loading-view hide after it. On success it binds and stores
 * the bean and clears the adapter's selection. Otherwise it toasts the server's info text, or a
 * generic failure text when info is blank.
 */
package com.alrovia.lettuce.activity.home;

import okhttp3.Request;
import com.base.library.http.ResultCallback;
import com.alrovia.lettuce.model.home.DailyLotteryBean;

class DailyLotteryResultCallback extends ResultCallback<DailyLotteryBean> {

    final GuessRedActivity activity;

    DailyLotteryResultCallback(GuessRedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAfter() {
        super.onAfter();
        activity.hideLoading();
    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
        activity.isSoftInputActive();
    }

    @Override
    public void onError(Request request, final Exception e) {
        // The exception is not logged; only the network toast is shown.
        activity.showToast("请检查你的网络!");
    }

    @Override
    public void onResponse(final DailyLotteryBean lotteryBean) {
        if (lotteryBean.isSuccess()) {
            activity.bindData(lotteryBean);
            activity.dailyLottery = lotteryBean;
            // -1 means no item is selected. setSelected must run after this so the view shows
            // nothing picked.
            activity.adapter.selectedPosition = -1;
            activity.setSelected();
        } else if (!activity.isBlank(lotteryBean.info)) {
            activity.showToast(lotteryBean.info);
        } else {
            activity.showToast("请求失败！");
        }
    }

}
