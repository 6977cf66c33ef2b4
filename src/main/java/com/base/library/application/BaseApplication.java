/*
 * Holds the application singleton and main-thread handles in static fields; onCreate sets the
 * instance and runs ApplicationInitTask synchronously to fill them, while each getter fills its
 * own field lazily if it is read first.
 */
package com.base.library.application;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class BaseApplication extends Application {

    static BaseApplication instance = null;
    static int mainThreadId = -1;
    static Looper mainLooper = null;
    static Thread mainThread = null;
    static Handler mainHandler = null;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(obtainMainLooper());
        }
        return mainHandler;
    }

    public static Looper obtainMainLooper() {
        if (mainLooper == null) {
            mainLooper = Looper.getMainLooper();
        }
        return mainLooper;
    }

    public static int getMainThreadId() {
        // Before onCreate this records the calling thread's id, which is the main thread's id only
        // when called from there.
        if (mainThreadId == -1) {
            mainThreadId = android.os.Process.myTid();
        }
        return mainThreadId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new ApplicationInitTask(this).run();
    }
}
