/*
 * When run, reports the task's cid and adid to the server, then saves the ad's process name, ids,
 * active count and active time through AdStateDao.
 */
package com.alrovia.lettuce.activity.money;

import com.base.library.http.Param;
import com.alrovia.lettuce.device.AdStateDao;
import com.alrovia.lettuce.remote.ApiClient;

class TaskReportRunnable implements Runnable
{
  final TaskDetailActivity activity;
  TaskReportRunnable(TaskDetailActivity activity)
  {
    this.activity = activity;
  }
  @Override
  public void run()
  {
    ApiClient.reportTask(activity.activity,new Param("cid",activity.taskBean.cid),new Param("adid",activity.taskBean.adid));
    AdStateDao dao = AdStateDao.getInstance(activity.activity);
    // adid and cid are parsed from strings to int, so a non-numeric value throws
    // NumberFormatException after the report call has been made.
    dao.saveAdState(activity.taskBean.process_name,Integer.parseInt(activity.taskBean.adid),Integer.parseInt(activity.taskBean.cid),activity.taskBean.active_num,activity.taskBean.active_time);
  }
}
