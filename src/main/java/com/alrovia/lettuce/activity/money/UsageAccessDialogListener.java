/*
 * Dialog handler that closes the permission dialog and opens the system usage access settings with
 * request code 1, so the result comes back to the activity's onActivityResult.
 */
package com.alrovia.lettuce.activity.money;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class UsageAccessDialogListener implements DialogInterface.OnClickListener
{
  final HotTaskActivity activity;

  UsageAccessDialogListener(HotTaskActivity activity)
  {
    this.activity = activity;
  }
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    activity.permissionDialog.dismiss();
    try {
	      Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
	      activity.startActivityForResult(intent, 1);
      } catch (ActivityNotFoundException e) {
	      e.printStackTrace();
    }
  }
}
