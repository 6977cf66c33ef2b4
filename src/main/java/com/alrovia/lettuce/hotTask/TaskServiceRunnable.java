package com.alrovia.lettuce.hotTask;

import android.content.Context;

import com.alrovia.lettuce.device.AdStateDao;
import com.alrovia.lettuce.model.money.HotTaskBean;
import com.alrovia.lettuce.util.AppUtil;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * The task service: checks every second whether the task's app is in front. Once it has been for
 * active_time seconds, the task's state goes up by one; after 30 checks with the app elsewhere the
 * watch ends without counting.
 */
class TaskServiceRunnable implements Runnable {
    final Context context;
    final HotTaskBean.TaskBean bean;

    TaskServiceRunnable(Context context, HotTaskBean.TaskBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public void run() {
        try {
            int seconds = AppUtil.isEmpty(bean.active_time) ? 0 : Integer.parseInt(bean.active_time);
            int away = 0;
            for (int shown = 0; shown < seconds; ) {
                Thread.sleep(1000);
                if (AppUtil.isAppTop(context, bean.process_name)) {
                    shown++;
                } else if (++away >= 30) {
                    return;
                }
            }
            AdStateDao.getInstance(context).incrementState(bean.process_name, Integer.parseInt(bean.adid));
        } catch (Exception ex) {
            CrashReport.postCatchedException(ex);
        }
    }
}
