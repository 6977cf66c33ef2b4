/*
 * Dialog button handler for WxPayFragment that opens the hot-task screen without dismissing the
 * dialog itself.
 */
package com.alrovia.lettuce.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.alrovia.lettuce.activity.money.HotTaskActivity;

class HotTaskClickListener implements DialogInterface.OnClickListener {
    final WxPayFragment owner;

    HotTaskClickListener(WxPayFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.startActivity(new Intent(this.owner.getActivity(), HotTaskActivity.class));
    }
}
