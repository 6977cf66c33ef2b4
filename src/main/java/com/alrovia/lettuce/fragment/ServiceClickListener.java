/*
 * Dialog button handler for WxPayFragment that starts a WeChat login through the shared
 * WeChatShare instance, without dismissing the dialog.
 */
package com.alrovia.lettuce.fragment;

import android.content.DialogInterface;

import com.alrovia.lettuce.share.WeChatShare;

class ServiceClickListener implements DialogInterface.OnClickListener {
    final WxPayFragment owner;

    ServiceClickListener(WxPayFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WeChatShare.getInstance(this.owner.getActivity()).loginWithWeChat();
    }
}
