/*
 * Negative button of the update dialog. It always dismisses the dialog, and for a forced update it
 * also ends the app's process, so declining a forced update closes the app.
 */
package com.alrovia.lettuce.fragment;

import android.content.DialogInterface;
import android.os.Process;

class ForceExitListener implements DialogInterface.OnClickListener {
    final MainFragment owner;
    final boolean forceUpdate;

    ForceExitListener(MainFragment fragment, boolean forceUpdate) {
        this.owner = fragment;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.forceUpdate) {
            // killProcess is followed by System.exit(0).
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }
}
