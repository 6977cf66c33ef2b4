/*
 * Applies a UserBean response to the main screen. A valid bean is saved with SerializableCache and
 * published through ThemeColors.userId and SCApp.userBean. Its earnings, balance, totals, nickname
 * and avatar are then written into MainFragment's views. Failures are only logged.
 */
package com.alrovia.lettuce.fragment;

import okhttp3.Request;
import com.base.library.http.LoadingHost;
import com.base.library.http.LoadingCallback;
import com.base.library.util.Logger;
import com.alrovia.lettuce.R;
import com.alrovia.lettuce.app.SCApp;
import com.alrovia.lettuce.config.ThemeColors;
import com.alrovia.lettuce.model.home.UserBean;
import com.alrovia.lettuce.util.ImageLoadUtil;
import com.alrovia.lettuce.util.SerializableCache;

class UserInfoCallback extends LoadingCallback {
    final MainFragment homeFragment;

    UserInfoCallback(MainFragment fragment, LoadingHost callback) {
        super(callback);
        homeFragment = fragment;
    }

    @Override
    public void onFailure(Request request, Exception exception) {
        Logger.error(exception);
    }

    public void updateUserInfo(UserBean userBean) {
        Logger.error(userBean);

        // A detached fragment, a missing bean or data, or a bean that is not successful leaves the
        // cache, the globals and the views unchanged.
        if (homeFragment.getActivity() == null || userBean == null
                || userBean.data == null || !userBean.isSuccess()) {
            return;
        }

        // The cache and global fields are updated before any view, so they already hold the new
        // bean if a later view update throws.
        SerializableCache.saveObject(userBean);

        // ThemeColors.userId and SCApp.userBean are both taken from this same bean.
        ThemeColors.userId = userBean.data.id;
        SCApp.userBean = userBean;

        // Each field is written only when non-empty, so a blank value leaves the previous text
        // showing.
        if (!homeFragment.isEmpty(userBean.data.day_account))
            homeFragment.earningsView.setText(userBean.data.day_account);

        if (!homeFragment.isEmpty(userBean.data.account))
            homeFragment.balanceView.setText(homeFragment.getString(R.string.balance, userBean.data.account));

        if (!homeFragment.isEmpty(userBean.data.total_account))
            homeFragment.totalEarningsView.setText(homeFragment.getString(R.string.total_earnings, userBean.data.total_account));

        if (!homeFragment.isEmpty(userBean.data.nickname))
            homeFragment.nickNameView.setText(userBean.data.nickname);

        if (!homeFragment.isEmpty(userBean.data.headurl)) {
            // HeadImageListener shows the default head image if this load fails or is cancelled.
            ImageLoadUtil.displayImageWithListener(homeFragment.headView, userBean.data.headurl, new HeadImageListener());
        }
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a UserBean; any other type throws a ClassCastException here.
        updateUserInfo((UserBean) result);
    }
}
