/*
 * Dialog button handler that only dismisses the dialog; it never uses the activity it holds.
 */
package com.alrovia.lettuce.activity.money;

import android.content.DialogInterface;

class TaskDetailDismissListener implements DialogInterface.OnClickListener
{
  final TaskDetailActivity activity;
  TaskDetailDismissListener(TaskDetailActivity activity)
  {
    this.activity = activity;
  }
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
