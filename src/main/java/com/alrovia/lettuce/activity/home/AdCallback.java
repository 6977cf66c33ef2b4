/*
 * Handles the ad-list response for SplashActivity. Errors are only logged. A response is logged
 * and then stored in Prefs under "ad_list" as Gson JSON.
 */
package com.alrovia.lettuce.activity.home;

import okhttp3.Request;
import com.base.library.http.ResultCallback;
import com.base.library.util.Logger;
import com.base.library.util.Prefs;
import com.google.gson.Gson;
import com.alrovia.lettuce.model.money.AdBean;

class AdCallback extends ResultCallback<AdBean> {

    final SplashActivity activity;

    AdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        Logger.error(e);
    }

    @Override
    public void onResponse(AdBean adBean) {
        Logger.error("response:" + adBean);
        // The whole bean is serialized, not just its list, so any reader of "ad_list" has to parse
        // it back as AdBean.
        Prefs.putString("ad_list", new Gson().toJson(adBean));
    }
}
