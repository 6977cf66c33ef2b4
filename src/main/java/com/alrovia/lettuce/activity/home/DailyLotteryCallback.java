/*
 * LoadingCallback for the daily-lottery request of GuessRedActivity. It calls isSoftInputActive
 * before the request and hides the loading view afterward, and a network error shows a toast. A
 * successful DailyLotteryBean is bound to the screen and kept in dailyLottery.
 */
package com.alrovia.lettuce.activity.home;

import okhttp3.Request;
import com.base.library.http.LoadingCallback;
import com.base.library.http.LoadingHost;
import com.base.library.util.Logger;
import com.alrovia.lettuce.model.home.DailyLotteryBean;

class DailyLotteryCallback extends LoadingCallback {

    final GuessRedActivity activity;

    DailyLotteryCallback(GuessRedActivity activity, LoadingHost statesListener) {
        super(statesListener);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        showDailyLottery((DailyLotteryBean) result);
    }

    /**
     * Failures add nothing beyond what LoadingCallback itself does.
     */
    @Override
    public void onFailure(Request request, Exception e) {

    }

    @Override
    public void onBefore(Request request) {
        super.onBefore(request);
        activity.isSoftInputActive();
    }

    @Override
    public void onError(Request request, Exception e) {
        super.onError(request, e);
        activity.showToast("请检查你的网络!");
    }

    @Override
    public void onAfter() {
        super.onAfter();
        activity.hideLoading();
    }

    public void showDailyLottery(DailyLotteryBean dailyLotteryBean) {
        Logger.error(dailyLotteryBean);
        // A reply that is not successful is logged above but leaves the screen and dailyLottery
        // unchanged.
        if (dailyLotteryBean.isSuccess()) {
            activity.bindData(dailyLotteryBean);
            // The bean is stored after bindData has run.
            activity.dailyLottery = dailyLotteryBean;
        }
    }
}
