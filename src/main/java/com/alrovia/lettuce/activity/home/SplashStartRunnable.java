package com.alrovia.lettuce.activity.home;

/**
 * Does nothing except call loadUserInfo on the splash activity.
 */
class SplashStartRunnable implements Runnable {

    final SplashActivity activity;

    SplashStartRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadUserInfo();
    }
}
