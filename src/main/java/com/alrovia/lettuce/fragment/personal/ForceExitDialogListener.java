/*
 * Negative-button handler for the update dialog: it always closes the dialog, and when the update
 * was flagged as forced it also ends the app's process.
 */
package com.alrovia.lettuce.fragment.personal;

import android.content.DialogInterface;
import android.os.Process;

class ForceExitDialogListener implements android.content.DialogInterface.OnClickListener {
    final PersonalFragment fragment;
    final boolean forceExit;

    ForceExitDialogListener(PersonalFragment personalFragment, boolean forceUpdate) {
        fragment = personalFragment;
        forceExit = forceUpdate;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed first, so it is closed even in the non-forced case where the app
        // keeps running.
        dialog.dismiss();
        if (forceExit) {
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }
}
