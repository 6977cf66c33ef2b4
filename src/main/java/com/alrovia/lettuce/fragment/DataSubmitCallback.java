/*
 * Handles the reply to a data submission made by WxPayFragment. On success it continues with
 * withdraw and closes the fragment's dialog; otherwise it shows the server's info text. A network
 * failure is logged and shows a fixed toast.
 */
package com.alrovia.lettuce.fragment;

import okhttp3.Request;
import com.base.library.http.LoadingHost;
import com.base.library.http.LoadingCallback;
import com.base.library.util.Logger;
import com.alrovia.lettuce.model.DataBean;

class DataSubmitCallback extends LoadingCallback {
    final WxPayFragment owner;

    DataSubmitCallback(WxPayFragment fragment, LoadingHost callback) {
        super(callback);
        this.owner = fragment;
    }

    public void handleResult(DataBean response) {
        if (response.isSuccess()) {
            // withdraw is called before the owner's dialog is dismissed, and neither runs when the
            // reply reports failure.
            this.owner.withdraw();
            this.owner.dialog.dismiss();
            return;
        }
        this.owner.showToast(response.info);
    }

    @Override
    public void onFailure(Request error, Exception exception) {
        Logger.error(exception);
        this.owner.showToast("请检查你的网络!");
    }

    @Override
    public void onSuccess(Object response) {
        handleResult((DataBean) response);
    }
}
