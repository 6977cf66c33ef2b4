/*
 * Keeps one ongoing, low-importance notification for a download. The constructor gets the manager,
 * makes sure the channel exists and prepares a shared builder. start and show change the builder's
 * text and post it again under the same id, so the entry is updated in place rather than added.
 * cancel removes that entry.
 */
package com.alrovia.lettuce.device;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * The notification of one download, keyed by its url: started with the app's name, then showing
 * the progress text, removed by cancel.
 */
public class DownloadNotifier {
    private NotificationManager manager;
    private NotificationCompat.Builder builder;
    private int id;

    public DownloadNotifier(Context context, PendingIntent pendingIntent, String url) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; on older levels the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("download", "下载", NotificationManager.IMPORTANCE_LOW));
        }
        builder = new NotificationCompat.Builder(context, "download")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentIntent(pendingIntent)
                .setOngoing(true);
        // The id comes from the url, so a notifier built again for the same url updates and
        // cancels the same entry.
        id = url.hashCode();
    }

    public void start(String appName) {
        builder.setContentTitle(appName).setContentText("开始下载");
        // Posting again with the same id replaces the earlier content.
        manager.notify(id, builder.build());
    }

    public void show(String msg) {
        builder.setContentText(msg);
        manager.notify(id, builder.build());
    }

    public void cancel() {
        manager.cancel(id);
    }
}
