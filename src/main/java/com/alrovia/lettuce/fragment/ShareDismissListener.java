/*
 * Restores full window opacity (alpha 1) when the share popup closes, undoing the 0.7 dim applied
 * when it opened.
 */
package com.alrovia.lettuce.fragment;

import android.widget.PopupWindow;

class ShareDismissListener implements PopupWindow.OnDismissListener {
    final ShareDialogClickListener listener;

    ShareDismissListener(ShareDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        listener.callback.fragment.setWindowAlpha(1f);
    }
}
