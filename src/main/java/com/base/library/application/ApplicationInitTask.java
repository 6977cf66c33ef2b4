/*
 * Fills BaseApplication's static main-thread fields, then calls Prefs.init with
 * BaseApplication.instance, which must already be set.
 */
package com.base.library.application;

import android.os.Handler;

import com.base.library.util.Prefs;

class ApplicationInitTask implements Runnable {

    final BaseApplication app;

    ApplicationInitTask(BaseApplication app) {
        this.app = app;
    }

    @Override
    public void run() {
        BaseApplication.mainLooper = app.getMainLooper();
        BaseApplication.mainHandler = new Handler(BaseApplication.mainLooper);
        // Records whichever thread calls run, so run belongs on the main thread.
        BaseApplication.mainThread = Thread.currentThread();
        BaseApplication.mainThreadId = android.os.Process.myTid();
        Prefs.init(BaseApplication.instance);
    }
}
