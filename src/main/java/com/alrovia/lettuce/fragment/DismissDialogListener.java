/*
 * Dialog button handler that only closes the dialog it belongs to; the owner fragment is stored
 * but not used.
 */
package com.alrovia.lettuce.fragment;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final WxPayFragment owner;

    DismissDialogListener(WxPayFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
