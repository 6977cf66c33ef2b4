/*
 * Handles the task prompt's button: it closes the adapter's dialog and opens HotTaskActivity from
 * the owning activity.
 */
package com.alrovia.lettuce.adapter.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.alrovia.lettuce.activity.money.HotTaskActivity;

class HotTaskDialogListener implements DialogInterface.OnClickListener {
    final GuessRedAdapter owner;

    HotTaskDialogListener(GuessRedAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Uses the dialog that showTip stored, so it only works after showTip has run.
        owner.dialog.dismiss();
        owner.activity.startActivity(new Intent(owner.activity, HotTaskActivity.class));
    }
}
