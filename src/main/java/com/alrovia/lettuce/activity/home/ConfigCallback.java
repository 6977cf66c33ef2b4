/*
 * Handles the config response on the splash screen. Errors are only logged. A successful
 * ConfigBean is cached through SerializableCache, and its data.active_time goes to
 * SplashActivity.checkAdUpdate.
 */
package com.alrovia.lettuce.activity.home;

import okhttp3.Request;
import com.base.library.http.ResultCallback;
import com.base.library.util.Logger;
import com.alrovia.lettuce.model.ConfigBean;
import com.alrovia.lettuce.util.SerializableCache;

class ConfigCallback extends ResultCallback<ConfigBean> {

    final SplashActivity activity;

    ConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        Logger.error(e);
    }

    @Override
    public void onResponse(ConfigBean configBean) {
        // A reply that is not successful is neither cached nor checked for ads.
        if (configBean.isSuccess()) {
            SerializableCache.saveObject(configBean);
            // 检测广告是否有更新
            activity.checkAdUpdate(configBean.data.active_time);
        }
    }
}
