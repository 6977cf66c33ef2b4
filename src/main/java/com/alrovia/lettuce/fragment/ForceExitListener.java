package com.alrovia.lettuce.fragment;

import android.content.DialogInterface;
import android.os.Process;

class ForceExitListener implements DialogInterface.OnClickListener {
    final MainFragment owner;
    final boolean forceUpdate;

    ForceExitListener(MainFragment fragment, boolean z) {
        this.owner = fragment;
        this.forceUpdate = z;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.forceUpdate) {
            Process.killProcess(Process.myPid());
            System.exit(0);
        }
    }
}
