/*
 * Opens the system installer for an APK, then listens for package installs. When a package listed
 * in ThemeColors.packageTasks appears, it is launched and its task service is started. The
 * listener is held in one field: install replaces any earlier listener, and the listener is
 * removed after a matching package arrives or when unregisterReceiver is called.
 */
package com.alrovia.lettuce.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.Log;

import com.alrovia.lettuce.config.ThemeColors;
import com.alrovia.lettuce.hotTask.HotTaskUtils;

public class AppInstaller {

    /**
     * Created lazily, and the first Context passed is used both to register and to unregister the
     * receiver.
     */
    private static AppInstaller instance = null;
    private Context context;
    private InstalledBroadcastReceiver receiver = null;

    private AppInstaller(Context context) {
        this.context = context;
    }

    public static AppInstaller getInstance(Context context) {
        return instance == null ? (instance = new AppInstaller(context)) : instance;
    }

    /**
     * 卸载广播接收器
     */

    public void unregisterReceiver() {
        // Clears the field after unregistering, so a second call does nothing, and any exception
        // is only logged.
        try {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (Exception ex) {
            Log.e("Receiver", "Exception:" + ex.getMessage());
        }
    }

    public void install(Uri uri) {
        try {
            Intent intent = new Intent();
            // startActivity from a Context that is not an Activity requires a new task, and the
            // stored Context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 执行动作
            intent.setAction(Intent.ACTION_VIEW);
            // 执行的数据类型
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);

            // Drops any earlier receiver so that only one listener is registered at a time.
            unregisterReceiver();
            receiver = new InstalledBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            // PACKAGE_ADDED broadcasts carry a "package:" data URI, and without a data scheme the
            // filter would not match them.
            filter.addDataScheme("package");
            context.registerReceiver(receiver, filter);
        } catch (Exception ex) {
            Log.e("Receiver", "Exception:" + ex.getMessage());
        }
    }

    /**
     * Launches a newly installed package that has a pending task and starts that task.
     */
    public class InstalledBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // E.g. "package:com.example.app" becomes "com.example.app".
                String packageName = intent.getDataString().replace("package:", "");
                // Installs of any other package leave the receiver registered and waiting.
                if (ThemeColors.packageTasks.containsKey(packageName)) {
                    Intent i = context.getPackageManager().getLaunchIntentForPackage(packageName);
                    context.startActivity(i);

                    HotTaskUtils.startTaskService(context, ThemeColors.packageTasks.get(packageName));
                    AppInstaller.this.unregisterReceiver();
                }

            } catch (Exception ex) {
                Log.e("Receiver", "Exception:" + ex.getMessage());
            }
        }
    }
}
