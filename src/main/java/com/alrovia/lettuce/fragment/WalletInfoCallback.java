/*
 * Handles the user-info refresh that WxPayFragment.loadUserInfo issues after a successful
 * withdraw. onResponse casts the delivered object to a UserBean and passes it on. A successful
 * bean updates the cache and the globals and shows the new balance. A failed bean changes nothing,
 * and a transport error is only logged.
 */
package com.alrovia.lettuce.fragment;

import okhttp3.Request;
import com.base.library.http.StringCallback;
import com.base.library.http.LoadingHost;
import com.alrovia.lettuce.app.SCApp;
import com.alrovia.lettuce.config.ThemeColors;
import com.alrovia.lettuce.model.home.UserBean;
import com.alrovia.lettuce.util.SerializableCache;
import com.base.library.util.Logger;

class WalletInfoCallback extends StringCallback {
    final WxPayFragment fragment;

    WalletInfoCallback(WxPayFragment fragment, LoadingHost callback) {
        super(callback);
        this.fragment = fragment;
    }

    /**
     * Only a successful reply changes state. The cache, ThemeColors.userId and SCApp.userBean are all
     * replaced, and later reads of SCApp.userBean depend on this.
     */
    public void onUserInfoLoaded(final UserBean userBean) {
        if (userBean.isSuccess()) {
            SerializableCache.saveObject(userBean);
            ThemeColors.userId = userBean.data.id;
            // 更新全局变量
            SCApp.userBean = userBean;

            // An empty account leaves the balance text showing its previous value.
            if (!fragment.isEmpty(userBean.data.account)) {
                fragment.txt_restmoney.setText(userBean.data.account);
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        onUserInfoLoaded((UserBean) response);
    }

    @Override
    public void onResponseError(Request request, Exception exception) {
        Logger.error(exception);
    }


}
