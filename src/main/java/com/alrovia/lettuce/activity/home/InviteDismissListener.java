/*
 * Sets the window alpha back to 1 when the invite popup closes, so any dimming set through
 * setWindowAlpha ends with it.
 */
package com.alrovia.lettuce.activity.home;

import android.widget.PopupWindow;

class InviteDismissListener implements PopupWindow.OnDismissListener {

    final InviteFriendsActivity activity;

    InviteDismissListener(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1f);
    }
}
