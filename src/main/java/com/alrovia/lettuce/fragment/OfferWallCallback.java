/*
 * Handles the offer-wall reply for EarnFragment. A successful reply with task data is cached under
 * "offerwall" and shown. An unsuccessful or incomplete reply, or a network failure, falls back to
 * EarnFragment.loadOfferWall, which shows the cached copy or a toast.
 */
package com.alrovia.lettuce.fragment;

import com.google.gson.Gson;
import okhttp3.Request;
import com.base.library.http.LoadingHost;
import com.base.library.http.LoadingCallback;
import com.base.library.util.Logger;
import com.base.library.util.Prefs;
import com.alrovia.lettuce.model.money.OfferWallBean;

class OfferWallCallback extends LoadingCallback {
    final EarnFragment owner;

    OfferWallCallback(EarnFragment fragment, LoadingHost callback) {
        super(callback);
        this.owner = fragment;
    }

    public void handleResponse(OfferWallBean response) {
        Logger.error("earnfragment - response:" + response);
        // A null reply does nothing: no cache lookup and no toast.
        if (response != null) {
            if (!response.isSuccess() || response.data == null || response.data.base_task == null) {
                // The server's info is passed along so the toast can show it when no cache exists.
                this.owner.loadOfferWall(response.info);
                return;
            }
            Prefs.putString("offerwall", new Gson().toJson(response));
            this.owner.showOfferWall(response);
        }
    }

    @Override
    public void onFailure(Request error, Exception exception) {
        Logger.error(exception);
        // On failure the fallback gets an empty message, so with no cache the toast text is empty.
        this.owner.loadOfferWall("");
    }

    @Override
    public void onSuccess(Object response) {
        handleResponse((OfferWallBean) response);
    }
}
