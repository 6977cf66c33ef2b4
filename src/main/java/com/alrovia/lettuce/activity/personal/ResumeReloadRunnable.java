/*
 * Deferred reload posted by PersonalInfomationActivity.onResume; it refreshes the profile views
 * from the cache and then clears reloadPending.
 */
package com.alrovia.lettuce.activity.personal;

class ResumeReloadRunnable implements Runnable {

    final PersonalInfomationActivity activity;

    ResumeReloadRunnable(PersonalInfomationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadUserInfo();
        activity.reloadPending = false;
    }
}
