package com.alrovia.lettuce.hotTask;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.alrovia.lettuce.device.AdStateDao;
import com.alrovia.lettuce.device.AppInstaller;
import com.alrovia.lettuce.model.money.HotTaskBean;

/**
 * Hot tasks: whether a task's app is installed, its launch, and two background threads. The report
 * service, started with the app, sends the pending task states to the server and stores the states
 * it answers; the task service follows a launched task app and counts the task once the app has
 * stayed in front for the task's active_time seconds.
 */
public class HotTaskUtils {

    /**
     * AdStateDao and AppInstaller keep the first Context they get, so they get the application's.
     */
    public static void init(Context app) {
        AdStateDao.getInstance(app.getApplicationContext());
        AppInstaller.getInstance(app.getApplicationContext());
    }

    public static void startReportService(Context ctx) {
        new Thread(new ReportServiceRunnable(ctx.getApplicationContext()), "HotTaskReport").start();
    }

    public static void startTaskService(Context ctx, HotTaskBean.TaskBean bean) {
        new Thread(new TaskServiceRunnable(ctx.getApplicationContext(), bean), "HotTask").start();
    }

    public static boolean isPackageInstalled(Context ctx, String packageName) {
        try {
            ctx.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Does nothing for an app without a launcher activity.
     */
    public static void launchApp(Context ctx, String packageName) {
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            ctx.startActivity(intent);
        }
    }
}
