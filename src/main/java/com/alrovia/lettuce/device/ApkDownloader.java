package com.alrovia.lettuce.device;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.base.library.util.ToastUtils;
import com.base.library.util.Validator;
import com.alrovia.lettuce.util.AppUtil;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApkDownloader implements DownloadListener {

  private static ApkDownloader instance = null;
  private Hashtable<String, DownloadNotifier> downloadTasks;
  private Hashtable<String, Downloader> pendingDownloads;
  private AppInstaller appInstaller;
  private Context context;
  private ExecutorService executor;

  private ApkDownloader(Context context) {
    downloadTasks = new Hashtable<String, DownloadNotifier>();
    pendingDownloads = new Hashtable<String, Downloader>();
    executor = Executors.newFixedThreadPool(5);//创建一个拥有5个线程的简单线程池
    this.context = context;
  }

  public static ApkDownloader getInstance(Context context) {
    if (instance != null)
      return instance;

    synchronized (ApkDownloader.class) {
      if (instance != null)
        return instance;

      instance = new ApkDownloader(context);
      return instance;
    }
  }

  private static boolean isInsideDir(String dirPrefix, String filepath) {
    try {
      File base = new File(dirPrefix + ".apk").getCanonicalFile().getParentFile();
      File target = new File(filepath).getCanonicalFile();
      for (File f = target.getParentFile(); f != null; f = f.getParentFile()) {
        if (f.equals(base))
          return true;
      }
      return false;
    } catch (IOException e) {
      return false;
    }
  }

  private boolean isValidApk(String filepath) {
    boolean result = false;

    File file = new File(filepath);
    try {
      if (!file.exists())
        return false;

      PackageManager packageManager = context.getPackageManager();

      //读取apk文件的包信息
      PackageInfo packageInfo = packageManager.getPackageArchiveInfo(filepath, PackageManager.GET_ACTIVITIES);
      if (packageInfo != null)
        result = true;
    } catch (Exception e) {
      if (file.exists()) {
        file.delete();
      }
      Log.e("DRDownloadManager", "package file exception" + e.getMessage());
      result = false;
    }

    return result;
  }

  @Override
  public void onError(int statuscode, String url) {
    cancelDownload(url);
    ToastUtils.show("下载失败，转到浏览器下载");

    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    Uri content_url = Uri.parse(url);
    intent.setData(content_url);

    context.startActivity(intent);
  }

  @Override
  public void onProgress(Bundle bundle) {
    if (bundle != null) {
      String url = bundle.getString("url");
      String msg = ""
        + bundle.getString("size")
        + "，下载进度："
        + bundle.getInt("pos")
        + "%";
      if (!Validator.isEmpty(url)) {
        DownloadNotifier nt = downloadTasks.get(url);
        if (nt != null)
          nt.show(msg);
      }
    }
  }

  public void installApk(File apkfile) {
    Uri uri = Uri.fromFile(apkfile);
    appInstaller = AppInstaller.getInstance(context);
    appInstaller.install(uri);
  }

  @Override
  public void onComplete(File apkfile, String url) {
    installApk(apkfile);//安装文件
    cancelDownload(url);
  }

  public void execute(Runnable runnable) {
    executor.submit(runnable);//将来自动执行给定的任务
  }

  public void cancelDownload(String url) {
    DownloadNotifier nt = downloadTasks.get(url);
    downloadTasks.remove(url);
    pendingDownloads.remove(url);
    if (nt != null) {
      nt.cancel();
    }
  }

  public void startDownload(String appName, String appUrl) {
    if (!AppUtil.isEmpty(appUrl)) {
      if (pendingDownloads.containsKey(appUrl)) {
        ToastUtils.show("\"" + appName + "\"" + "已经在下载了！");
      } else {
        if (AppUtil.isEmpty(appName))
          appName = "";

        String downloadDir = FileStore.getDownloadDir();
        String savePath = downloadDir + appName + ".apk";
        if (!isInsideDir(downloadDir, savePath)) {
          ToastUtils.show("下载失败");
          return;
        }
        if (isValidApk(savePath)) {
          File apkfile = new File(savePath);
          installApk(apkfile);
        } else {
          final Intent intent = new Intent();
          PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0,
            intent, 0);
          //创建下载通知
          DownloadNotifier nt = new DownloadNotifier(this.context, pendingIntent, appUrl);
          nt.start(appName);
          downloadTasks.put(appUrl, nt);
          //启动新的下载任务
          Downloader downloader = new Downloader(appUrl, savePath, this);
          execute(downloader);//提交一个runnable到线程池中执行
          pendingDownloads.put(appUrl, downloader);
          ToastUtils.show("\"" + appName + "\"" + "开始下载了！");
        }
      }
    }
  }
}
