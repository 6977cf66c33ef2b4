/*
 * Receives the banner ad list from the network for EarnFragment. A reply with at least one ad is
 * cached as JSON under "ad_list" and shown. A null or empty reply shows the placeholder image, and
 * a network failure is only logged.
 */
package com.alrovia.lettuce.fragment;

import com.google.gson.Gson;
import okhttp3.Request;
import com.base.library.http.LoadingHost;
import com.base.library.http.LoadingCallback;
import com.base.library.util.Logger;
import com.base.library.util.Prefs;
import com.alrovia.lettuce.model.money.AdBean;

class AdListCallback extends LoadingCallback {
    final EarnFragment owner;

    AdListCallback(EarnFragment fragment, LoadingHost callback) {
        super(callback);
        this.owner = fragment;
    }

    public void handleAdResponse(AdBean response) {
        Logger.error("response:" + response);
        if (response == null || response.data == null || response.data.size() < 1) {
            this.owner.showPlaceholder();
            return;
        }
        // Caching before display lets EarnFragment.loadAds use this list on later loads without a
        // request.
        Prefs.putString("ad_list", new Gson().toJson(response));
        // adItems is replaced before showAds, which builds pages and dots from it.
        this.owner.adItems = response.data;
        this.owner.showAds();
    }

    @Override
    public void onFailure(Request error, Exception exception) {
        Logger.error(exception);
    }

    @Override
    public void onSuccess(Object response) {
        handleAdResponse((AdBean) response);
    }
}
