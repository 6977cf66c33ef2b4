package com.alrovia.lettuce.activity.money;

import android.content.DialogInterface;

import com.alrovia.lettuce.model.money.HotTaskBean;

/**
 * Confirm button: closes the dialog, then starts the download of the task bean captured at
 * construction.
 */
class TaskDetailConfirmListener implements DialogInterface.OnClickListener
{
  final TaskDetailActivity activity;
  final HotTaskBean.TaskBean bean;
  TaskDetailConfirmListener(TaskDetailActivity activity, HotTaskBean.TaskBean bean)
  {
    this.activity = activity;
    this.bean = bean;
  }
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    activity.recordTask(bean);
  }
}
