/*
 * Application subclass that sets up process-wide services once at startup and exposes static
 * globals that the rest of the app reads. onCreate assigns app first. It then configures the image
 * loader, the hot-task module and its report service, the WeChat share singleton, Bugly crash
 * reporting and JPush push messaging. userBean is a shared mutable slot: other code, such as the
 * wallet refresh callback, replaces it, and readers such as sendVerifyCode dereference it without
 * a null check.
 */
package com.alrovia.lettuce.app;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.base.library.application.BaseApplication;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.alrovia.lettuce.share.WeChatShare;
import com.alrovia.lettuce.hotTask.HotTaskUtils;
import com.alrovia.lettuce.model.home.UserBean;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;

/**
 * 全局上下文
 */

public class SCApp extends BaseApplication {
    public static boolean enabled = true;
    public static SCApp app;
    public static UserBean userBean;
    public static boolean isForeground;

    /**
     * Configures the ImageLoader singleton, so it must run before any image is displayed. Images
     * are cached under a Lettuce/imageCache directory in the app's own cache storage, with MD5
     * file names and three loader threads. Only one decoded size per image is kept in memory.
     */
    public static void initImageLoader(Context context) {
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, "Lettuce" + File.separatorChar + "imageCache");
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();
        // With LIFO ordering the most recently queued request is loaded first; 50 * 1024 * 1024
        // equals 52,428,800 bytes.
        ImageLoaderConfiguration imageloader = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(3).threadPoolSize(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCache(new UnlimitedDiskCache(cacheDir)).memoryCache(new WeakMemoryCache())
                .diskCacheSize(50 * 1024 * 1024).diskCacheFileCount(100)
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(displayImageOptions)
                .build();
        ImageLoader.getInstance().init(imageloader);
    }

    /**
     * 程序进入时初始化
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // 设置全局Context
        app = this;
        // 初始化图片加载库
        initImageLoader(app);

        // 初始化热区部分
        HotTaskUtils.init(app);
        HotTaskUtils.startReportService(app);
        /**微信分享*/
        WeChatShare.getInstance(this);


        // 初始化Bugly
        CrashReport.initCrashReport(app, "YOUR_BUGLY_APP_ID", false);


        // 初始化 JPush
        JPushInterface.setDebugMode(false);
        JPushInterface.init(app);


    }


}
