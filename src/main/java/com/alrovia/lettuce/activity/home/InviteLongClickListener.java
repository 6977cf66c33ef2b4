/*
 * On a long press, copies the trimmed invite address to the system clipboard as plain text and
 * shows a confirmation toast.
 */
package com.alrovia.lettuce.activity.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

class InviteLongClickListener implements View.OnLongClickListener {

    final InviteFriendsActivity activity;

    InviteLongClickListener(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        String urlStr = activity.addressText.getText().toString().trim();
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip gets a null label and carries only the address text.
        cmb.setPrimaryClip(ClipData.newPlainText(null, urlStr));
        if (cmb.hasPrimaryClip()) {
            cmb.getPrimaryClip().getItemAt(0).getText();
        }
        activity.showToast("已经复制到剪贴板");
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }

}
