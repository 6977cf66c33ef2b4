/*
 * Result handler for the verification-code request: any delivered reply shows a success toast
 * without its content being read, and errors produce no message at all.
 */
package com.alrovia.lettuce.fragment;

import okhttp3.Request;
import com.base.library.http.LoadingHost;
import com.base.library.http.StringCallback;

class SendCodeCallback extends StringCallback {
    final WxPayFragment fragment;

    SendCodeCallback(WxPayFragment fragment, LoadingHost callback) {
        super(callback);
        this.fragment = fragment;
    }

    public void onSendSuccess(final String response) {
        fragment.showToast("发送成功");
    }

    @Override
    public void onResponseError(Request request, Exception exception) {
    }

    @Override
    public void onResponse(Object response) {
        onSendSuccess((String) response);
    }

}
